/*
 * Runs one of two background jobs, chosen by kind. Kind 0 ends the current CTD call on the server;
 * if that fails, it clears the stored call state and broadcasts a status change. Any other kind
 * pushes changed BCM settings to the server and reports the outcome to a waiting callback. Both
 * jobs lock the shared state in appState while they read it, and both return 0 from doWork.
 */
package max;

import android.content.Intent;

import com.cysadex.cp.SonicNet_724.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import kotlin.Lazy;

public final class BcmWorkItem extends WorkItem {
    public final int kind;
    public final Object workItemLock;

    public BcmWorkItem(CoreService service, int i) {
        // Kind 1 gets the send-settings name and flag value; every other kind gets the end-call
        // ones.
        super(service, i != 1 ? "EndCTDCallWorkItem" : "SendBCMWorkItem", i != 1 ? 65536L : 16777216L, 0L);
        this.kind = i;
        // The field does double duty. For kind 1 it is the shared BCM change state, which the code
        // below uses as both the lock and the source of changes. For other kinds it is a Lazy
        // whose broadcaster is fetched only on a failure path.
        Object lock = appState.bcmChangeState;
        if (i != 1) {
            lock = LazyFactory.lazy(1, new BroadcasterProvider(this));
        }
        this.workItemLock = lock;
    }

    @Override // max.WorkItem
    public long doWork() {
        long j = 0;
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(logger);
                String sessionId;
                String callId;
                // Call id and session id are copied together under the state's lock so that both
                // belong to the same call; the network request then runs without holding the lock.
                synchronized (appState.ctdCallState) {
                    CtdCallState ctdCallState = appState.ctdCallState;
                    callId = ctdCallState.callId;
                    sessionId = ctdCallState.sessionId;
                }
                if (callId != null) {
                    Objects.requireNonNull(logger);
                    try {
                        this.service.serverApi.endCtdCall(callId, sessionId);
                    } catch (IOException unused) {
                        logger.log("IOException ending CTD call", 5);
                        synchronized (appState.ctdCallState) {
                            // The state is cleared before the broadcast, so receivers that read it
                            // find it already cleared.
                            appState.ctdCallState.clear();
                        }
                        Intent intent = new Intent("com.cysadex.cp.SonicNet_724.CTD_STATUS_CHANGED");
                        // IO failures report status 12 and JSON failures report status 11, which
                        // lets receivers tell the two apart.
                        intent.putExtra("ctdstatus", 12);
                        ((TaskScheduler) ((Lazy) this.workItemLock).getValue()).sendBroadcast(intent);
                    } catch (JSONException unused2) {
                        logger.log("JSONException ending CTD call", 5);
                        synchronized (appState.ctdCallState) {
                            appState.ctdCallState.clear();
                        }
                        Intent intent = new Intent("com.cysadex.cp.SonicNet_724.CTD_STATUS_CHANGED");
                        intent.putExtra("ctdstatus", 11);
                        ((TaskScheduler) ((Lazy) this.workItemLock).getValue()).sendBroadcast(intent);
                    }
                } else {
                    Objects.requireNonNull(logger);
                }
                return j;
            default:
                logger.log("Change BCM running", 4);
                // The change state's lock is held for the whole update, including the network
                // call, so the callback and the changes compared against this state belong to one
                // update.
                synchronized (((BcmChangeState) this.workItemLock)) {
                    BcmController.Callback callback = ((BcmChangeState) this.workItemLock).takeCallback();
                    try {
                        ArrayList arrayList = new ArrayList();
                        // A settings group is sent only if its capability allows changes and it
                        // differs from the change state. For example, primary changeable with
                        // changes, secondary not changeable and tertiary changeable without
                        // changes gives a one-item list and one request.
                        if (this.service.bcmSettings.primaryCapabilities.primaryChangeable) {
                            if (this.service.bcmSettings.primarySettings.hasChanges((BcmChangeState) this.workItemLock)) {
                                arrayList.add(this.service.bcmSettings.primarySettings);
                            }
                        }
                        if (this.service.bcmSettings.secondaryCapabilities.secondaryChangeable) {
                            if (this.service.bcmSettings.secondarySettings.hasChanges((BcmChangeState) this.workItemLock)) {
                                arrayList.add(this.service.bcmSettings.secondarySettings);
                            }
                        }
                        if (this.service.bcmSettings.tertiaryCapabilities.tertiaryChangeable) {
                            if (this.service.bcmSettings.tertiarySettings.hasChanges((BcmChangeState) this.workItemLock)) {
                                arrayList.add(this.service.bcmSettings.tertiarySettings);
                            }
                        }
                        // With nothing to send, no request is made, yet the callback below still
                        // reports success.
                        if (!arrayList.isEmpty()) {
                            Objects.requireNonNull(logger);
                            this.service.serverApi.updateBcmSettings(arrayList);
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } catch (IOException e) {
                        logger.error("IOException", e);
                        if (callback != null) {
                            callback.onFailure(context.getString(R.string.ERROR_NETWORK_ERROR));
                        }
                    } catch (ServerJsonException e2) {
                        logger.error("JSONException", e2);
                        if (callback != null) {
                            callback.onFailure(context.getString(R.string.ERROR_SERVER_ERROR));
                        }
                    } catch (VvmException e3) {
                        logger.error("VVMException", e3);
                        int messageResId = e3.messageResId;
                        // A VVM error whose message id is -1 reaches no callback, so the caller is
                        // not told about it.
                        if (!(messageResId == -1 || callback == null)) {
                            callback.onFailure(context.getString(messageResId));
                        }
                    } catch (Exception e4) {
                        logger.error("Unexpected exception", e4);
                        if (callback != null) {
                            callback.onFailure(context.getString(R.string.call_manager_error_unexpected));
                        }
                    } finally {
                        logger.log("ChangeBCMWorkItem completed", 4);
                    }
                }
                return 0L;
        }
    }
}
