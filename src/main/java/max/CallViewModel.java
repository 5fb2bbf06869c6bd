package max;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;
import com.cysadex.pjsip.PJSUA;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * What the in-call overlay shows of the current call: its state, title (caller), subtitle,
 * number of calls, call and meeting status text, the favourites, each bar row's enabled state,
 * and the meeting progress (pendingActions). Title, subtitle, count and call state follow the VoIP
 * calls (followCalls); the other values are set by the call side; the overlay observes.
 */
public final class CallViewModel implements KoinComponent {

    public static final Logger2 LOG = new Logger2(CallViewModel.class);

    public final Context context;
    public final CrmSettings crmSettings;

    public final CallStateSource callState = new CallStateSource();
    public final MutableLiveValue<String> title = new MutableLiveValue<>();
    public final MutableLiveValue<Integer> count = new MutableLiveValue<>(0);
    public final MutableLiveValue<String> meetingStatus = new MutableLiveValue<>();
    public final MutableLiveValue<String> callStatus = new MutableLiveValue<>();
    public final MutableLiveValue<String> subtitle = new MutableLiveValue<>();
    public final MutableLiveValue<List<FavouriteItem>> favourites =
            new MutableLiveValue<>(Collections.<FavouriteItem>emptyList());
    public final MutableLiveValue<DiversionInfo[]> diversionLines = new MutableLiveValue<>();

    public final MutableLiveValue<EnabledState> favouritesButtonState = new MutableLiveValue<>(EnabledState.ENABLED);
    public final MutableLiveValue<EnabledState> meetingButtonState = new MutableLiveValue<>(EnabledState.ENABLED);
    public final MutableLiveValue<EnabledState> transferButtonState = new MutableLiveValue<>(EnabledState.ENABLED);
    public final MutableLiveValue<EnabledState> switchDeviceButtonState = new MutableLiveValue<>(EnabledState.ENABLED);
    public final MutableLiveValue<EnabledState> crmButtonState = new MutableLiveValue<>(EnabledState.ENABLED);
    public final MutableLiveValue<EnabledState> chatButtonState = new MutableLiveValue<>(EnabledState.ENABLED);

    public final MutableLiveValue<Boolean> signedInToIm = new MutableLiveValue<>(false);

    /** Meeting progress; the overlay collects it (OverlayJob). Up to 8 wait for a slow collector; none is replayed. */
    public final MutableSharedFlow<PendingAction> pendingActions =
            SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);

    public CallViewModel(Context context, CrmSettings crmSettings) {
        this.context = context;
        this.crmSettings = crmSettings;
        // From now on the values follow the calls, as the call screens hear of their changes.
        ContextCompat.registerReceiver(context, callStateReceiver, new IntentFilter(PJSUA.ACTION_CALL_STATE),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        followCalls();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /** Signed in to chat now (the IM settings' own check). */
    public final boolean isSignedInToIm() {
        return ((ImHelper) getKoin().getScopeRegistry().getRootScope()
                .get(ClassReferences.of(ImHelper.class), null, null)).isSignedInForIm(false);
    }

    /** Chat (and with it meetings) can be offered: IM is enabled for the account. */
    public final boolean isMessagingAvailable() {
        return ((ImHelper) getKoin().getScopeRegistry().getRootScope()
                .get(ClassReferences.of(ImHelper.class), null, null)).isImEnabled(false);
    }

    /** Reports meeting progress to the overlay. */
    public final void reportPendingAction(PendingAction action) {
        LOG.log("Pending action " + action, 4);
        pendingActions.tryEmit(action);
    }

    /** The SIP stack's call state broadcasts: each change of a call refreshes the values. */
    private final BroadcastReceiver callStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            followCalls();
        }
    };

    /**
     * Sets the values from the VoIP calls in progress. The current call is the first one not on
     * hold (else the first): its far end as the call screens name it is the title, its number the
     * subtitle (none when the name is the number, as in the call history), its state the call
     * state; count is the number of calls. With no call: no title or subtitle, state 0 (none).
     */
    public final void followCalls() {
        List<PJSUA.Call> calls = ((CallController) getKoin().getScopeRegistry().getRootScope()
                .get(ClassReferences.of(CallController.class), null, null)).activeCalls();
        PJSUA.Call current = null;
        for (PJSUA.Call call : calls) {
            if (current == null || (current.getHeld() && !call.getHeld())) {
                current = call;
            }
        }
        count.postValue(calls.size());
        if (current == null) {
            callState.postValue(0);
            title.postValue(null);
            subtitle.postValue(null);
            return;
        }
        CallLookup.CallDisplay farEnd = ((CallLookup) getKoin().getScopeRegistry().getRootScope()
                .get(ClassReferences.of(CallLookup.class), null, null)).getCall(current.getId()).getCallDisplay();
        callState.postValue(current.getState());
        title.postValue(farEnd.getDisplayName());
        subtitle.postValue(farEnd.getDisplayName().equals(farEnd.getNumber()) ? null : farEnd.getNumber());
    }
}
