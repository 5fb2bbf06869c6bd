/*
 * Runs one of a fixed set of deferred UI, playback and messaging actions, chosen by an integer id
 * given at construction, against a single target object. The run method casts target to the type
 * that id expects, so whoever creates the task must pair each id from 0 to 20 with an object of
 * that type, or run fails with a ClassCastException. Any other id treats target as a List. Besides
 * these two final fields the task keeps no state, so posting the same instance again repeats the
 * same action.
 */
package max;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.source.dash.DashManifestRefresh;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.button.MaterialButton;
import com.cysadex.call.frontend.BaseCallActivity;
import com.cysadex.call.frontend.InAudioCallActivity;
import com.cysadex.call.frontend.InVideoCallActivity;
import com.cysadex.call.frontend.MakeCallActivity;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.ctd.frontend.CTDCallStatusActivity;
import com.cysadex.im.frontend.textsender.TextSender;
import com.cysadex.login.changepassword.ChangeExpiredPasswordActivity;
import com.cysadex.util.tinted.TintedImageButton;
import com.belrozo.videobox.ptapp.ABContactsMimeManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedTask2 implements Runnable {
    /**
     * Selects the action in run. Ids 0 to 20 each have their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int id;
    /**
     * Receiver of the action; the type it must have depends on id.
     */
    public final Object target;

    public DelayedTask2(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.id;
        // Send-button state for case 14. It starts enabled and is cleared by each failed
        // condition; the other cases ignore it.
        boolean z = true;
        switch (id) {
            case 0:
                ComponentActivity tmp = (ComponentActivity) target;
                // Asks the activity to rebuild its options menu.
                tmp.invalidateMenu();
                break;
            case 1:
                JobRunner.Job tmp1 = ((JobHolder) target).job;
                Collections.emptyList();
                tmp1.updateState();
                break;
            case 2:
                ((TaskHolder) target).job.run();
                break;
            case 3:
                Dispatcher dispatcher = (Dispatcher) target;
                Dispatcher.Slot slot = (Dispatcher.Slot) null;
                int c = slot.timestamp;
                dispatcher.avoidEmptyDispatch();
                break;
            case 4:
                Notifier notifier = (Notifier) target;
                notifier.dispatchOfflineFailed(null);
                break;
            case 5:
                DashMediaSource dashMediaSource = (DashMediaSource) target;
                // The manifest is loaded again now (the source's own refresh runnable).
                DashManifestRefresh.refreshNow(dashMediaSource);
                break;
            case 6:
                PlaybackController playbackController = (PlaybackController) target;
                // The released flag is set before stop(), so anything stop() triggers already sees
                // the controller as released.
                playbackController.released = true;
                playbackController.stop();
                break;
            case 7:
                SurfaceRenderer surfaceRenderer = (SurfaceRenderer) target;
                Surface surface = surfaceRenderer.surface;
                // Listeners hear about the release only while a surface exists. They are told
                // before the texture and surface are freed, so they can stop using them while both
                // are still valid.
                if (surface != null) {
                    for (SurfaceRenderer.Listener listener : surfaceRenderer.listeners) {
                        listener.onRelease();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceRenderer.surfaceTexture;
                if (surfaceTexture != null) {
                    // The texture is released before the surface.
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }

                // Clearing both fields means a second run finds nulls, so it notifies no listeners
                // and releases nothing.
                surfaceRenderer.surfaceTexture = null;
                surfaceRenderer.surface = null;
                break;
            case 8:
                OverlayHost overlayHost = (OverlayHost) target;
                Logger2 overlayLog = OverlayHost.LOG;
                // A full-screen window (-1 is MATCH_PARENT in both directions) with a translucent
                // pixel format (-3). Its window type comes from the overlay permission manager,
                // read through a lazy holder.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -1, ((OverlayPermissionManager) overlayHost.permissionManagerLazy.getValue()).getOverlayWindowType(), 0x80228, -3);
                layoutParams.gravity = overlayHost.gravity;
                // Zero offsets place the window exactly at the origin picked by the host's
                // gravity.
                layoutParams.x = 0;
                layoutParams.y = 0;

                layoutParams.screenOrientation = 12;
                WindowManager winManager = overlayHost.getWindowManager();
                winManager.addView(overlayHost.view, layoutParams);
                break;
            case 9:
                Logger2 audioLog = InAudioCallActivity.LOG;
                ((InAudioCallActivity) target).updateUpliftStatus();
                break;
            case 10:
                BaseCallActivity baseActivity = (BaseCallActivity) target;
                Logger2 callLog = BaseCallActivity.LOG;
                // The check stops a repeated post from finishing an activity that is already
                // closing. The log line includes the hash code to tell instances apart.
                if (!baseActivity.isFinishing()) {
                    BaseCallActivity.LOG.log("Finish now: " + baseActivity.hashCode(), 4);
                    baseActivity.finish();
                }
                break;
            case 11:
                InVideoCallActivity activity = (InVideoCallActivity) target;
                Logger2 videoLog = InVideoCallActivity.LOG;
                // A non-null hideTask means a hide is already scheduled, so repeated runs queue at
                // most one. The hide runs 500 ms later on the activity's handler.
                if (!activity.isFinishing() && activity.hideTask == null) {
                    HideTask hideTask = new HideTask(activity);
                    activity.hideTask = hideTask;
                    activity.handler.postDelayed(hideTask, 500L);
                }
                break;
            case 12:
                MakeCallActivity makeCallActivity = (MakeCallActivity) target;
                MakeCallActivity.Companion errorBundleFactory = MakeCallActivity.Companion;
                // -1 is Activity.RESULT_OK. It is set before finish so that the caller receives
                // it.
                makeCallActivity.setResult(-1);
                makeCallActivity.finish();
                break;
            case 13:
                CTDCallStatusActivity ctdCallStatusActivity = (CTDCallStatusActivity) target;
                Objects.requireNonNull(CTDCallStatusActivity.Companion);
                // Finishes only an activity that is not already finishing.
                if (!ctdCallStatusActivity.isFinishing()) {
                    ctdCallStatusActivity.finish();
                }
                break;
            case 14:
                TextSender textSender = (TextSender) target;
                Logger2 textLog = TextSender.LOG;
                // The enable decision reads the sender's state while holding the sender's lock.
                // The button update below runs after the lock is released.
                synchronized (textSender) {
                    if (!textSender.isSendAllowed()) {
                        z = false;
                    } else {
                        EditText textEditText = textSender.textBox;
                        if (textEditText == null) {
                            // This is the Kotlin failure for reading a lateinit field before it is
                            // set, so textBox must be initialized before this case runs.
                            Intrinsics.throwUninitializedPropertyAccessException("textBox");
                            throw null;
                        }

                        // Any non-empty text passes, including text made only of whitespace.
                        if (textEditText.getText().toString().length() <= 0) {
                            z = false;
                        } else {
                            Recipient[] recipientArray = textSender.recipients;

                            // Sending also needs a non-null, non-empty recipient array and no send
                            // still pending. For example, two recipients with text "hi" and
                            // pendingSendCount 1 still gives false.
                            if (!(recipientArray != null
                            && (recipientArray.length != 0)
                            )
                            || (textSender.pendingSendCount != 0)) {
                                z = false;
                            }
                        }
                    }
                }
                TintedImageButton sendButton = textSender.sendButton;
                if (sendButton != null) {
                    // The hint is refreshed after the enabled state changes.
                    sendButton.setEnabled(z);
                    textSender.updateHint();
                    break;
                }
                // Reached only when sendButton is null; this is the same lateinit failure as for
                // textBox.
                Intrinsics.throwUninitializedPropertyAccessException("sendButton");
                throw null;
            case 15:
                ChangeExpiredPasswordActivity changeExpiredPasswordActivity = (ChangeExpiredPasswordActivity) target;
                Logger2 passwordLog = ChangeExpiredPasswordActivity.LOG;
                AlertDialog.Builder builder = new AlertDialog.Builder(changeExpiredPasswordActivity);
                builder.setTitle(R.string.change_password_success_title);
                builder.setMessage(R.string.change_password_success);


                // The activity closes only when the user taps OK, not when the dialog is shown.
                builder.setPositiveButton(R.string.global_OK,
                                        (dialog, which) -> changeExpiredPasswordActivity.finish())
                        .show();
                break;
            case 16:
                RetryFragment retryFragment = (RetryFragment) target;
                Objects.requireNonNull(RetryFragment.Companion);
                Context context = retryFragment.getApplicationContext();

                // The platform fade_in animation is loaded with the application context and
                // attached to the retry button before the button is made visible.
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                ((MaterialButton) retryFragment.findCachedView(R.id.tryAgainButton))
                        .setAnimation(animation);

                ((MaterialButton) retryFragment.findCachedView(R.id.tryAgainButton))
                        .setVisibility(View.VISIBLE);
                break;
            case 17:
                InvitationController invitationController = (InvitationController) target;
                InvitationController.LOG.log(
                        "Invitation has timed out. Rejecting invitation.", 4);
                AnalyticsClient analytics = (AnalyticsClient) invitationController.analyticsLazy.getValue();
                // Records analytics event code 3 for this client id before the invitation is
                // marked rejected and dismissed.
                MeetingAnalytics.record(analytics.clientId, 3);
                // The rejection flag is set before dismiss(true), so the dismissal runs with the
                // invitation already marked rejected.
                invitationController.markRejected(true);
                invitationController.dismiss(true);
                break;
            case 18:
                IncomingCallOverlay incomingCallOverlay = (IncomingCallOverlay) target;
                Logger2 incomingLog = IncomingCallOverlay.log;
                WindowManager.LayoutParams layoutParams1;
                boolean isRtl = LifecycleScopes.isRtlLayout(incomingCallOverlay.context);
                // When isRtlLayout reports true, the window is pinned with gravity 80
                // (Gravity.BOTTOM) and lifted by the bottom navigation height. getDimension
                // returns pixels as a float, and the cast truncates it, so 56.8 px becomes 56.
                if (isRtl) {
                    Resources res = incomingCallOverlay.context.getResources();
                    int i = R.dimen.bottom_navigation_height;
                    float f = res.getDimension(i);
                    layoutParams1 = incomingCallOverlay.createLayoutParams(80, (int) f);
                } else {
                    // Otherwise the window uses the overlay's own gravity with no offset.
                    int c1 = incomingCallOverlay.gravity;
                    layoutParams1 = incomingCallOverlay.createLayoutParams(c1, 0);
                }
                WindowManager windowManager = incomingCallOverlay.getWindowManager();
                View view = incomingCallOverlay.view;
                windowManager.addView(view, layoutParams1);
                break;
            case 19:
                CallBanner callBanner = (CallBanner) target;
                Logger2 bannerLog = CallBanner.LOG;
                int m = -2;
                int n = -3;
                int q = 0x80228;
                OverlayPermissionManager overlayPermissionManager = callBanner.overlayPermissionManager;
                int overlayWindowType = overlayPermissionManager.getOverlayWindowType();
                // -2 is WRAP_CONTENT, so the banner window is sized to its view. It uses the same
                // flags and translucent format as case 8, but no gravity is set here.
                WindowManager.LayoutParams layoutParams4 = new WindowManager.LayoutParams(m, m, overlayWindowType, q, n);

                WindowManager windowManager1 = callBanner.getWindowManager();
                View view1 = callBanner.view;
                windowManager1.addView(view1, layoutParams4);
                break;
            case 20:
                LoadingController loadingController = (LoadingController) target;
                Objects.requireNonNull(LoadingController.Companion);
                loadingController.refresh();
                break;
            default:
                // Every id outside 0 to 20 lands here, and target must be a List, which is passed
                // on unchanged.
                List batch = (List) target;
                ABContactsMimeManager.a(batch);
                break;
        }
    }
}
