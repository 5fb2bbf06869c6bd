package max;

import android.content.Context;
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
 * and the meeting progress (pendingActions). The call side sets the values; the overlay observes.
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

    /** Meeting progress; the overlay collects it (OverlayJob). The newest few are kept for a late collector. */
    public final MutableSharedFlow<PendingAction> pendingActions =
            SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);

    public CallViewModel(Context context, CrmSettings crmSettings) {
        this.context = context;
        this.crmSettings = crmSettings;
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
}
