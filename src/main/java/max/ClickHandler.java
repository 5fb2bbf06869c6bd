/*
 * Dispatches view clicks to one of several actions, chosen by an integer kind fixed at
 * construction. The target and argument fields hold the objects that each action casts and uses.
 * Kinds 0 through 6 each expect a specific pair of types, so a kind paired with the wrong objects
 * fails with a ClassCastException on click. Any other kind passes target, argument and the clicked
 * view to a routine in another package. The handler keeps no state beyond its three final fields.
 */
package max;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cysadex.calljump.frontend.CallPullActivity;
import com.cysadex.main.frontend.MainActivity;
import com.cysadex.util.tinted.TintedImageView;
import com.cysadex.vm.frontend.ForwardVoicemailAsVoicemailActivity;

import java.util.Objects;
import java.util.HashMap;

import us.zoom.core.R;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.context.GlobalContext;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; values outside 0 to 6 take the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Expects a SimNumberHandler target and a Context argument, places the dialed
                // number as a native call, and then dismisses the handler.
                SimNumberHandler handler = (SimNumberHandler) target;
                Context context = (Context) argument;
                SimNumberHandler.LOG.log("Clicked 'Use SIM Number'");
                InterceptState state = (InterceptState) handler.interceptStateLazy.getValue();
                // Throws NullPointerException if the intercept state has no sim, before the window
                // is set or any call is placed.
                Objects.requireNonNull(state.sim);
                // Hold off call interception for the next second
                state.untilMillis = System.currentTimeMillis() + 1000;
                InterceptState.LOG.log(LogKt.format("Don't intercept calls until ", state.untilMillis, " ms"), 4);
                ((NativeTelephony) handler.telephonyLazy.getValue()).placeNativeCall(context, handler.dialedNumber, null, null);
                handler.dismiss();
                break;
            }
            case 1: {
                // Expects a CallLogAdapter target and a Context argument; the row position comes
                // from the ViewHolder stored as the clicked view's tag.
                CallLogAdapter adapter = (CallLogAdapter) target;
                Context context = (Context) argument;
                Logger2 logger = CallLogAdapter.LOG;
                CallLogAdapter.ViewHolder holder = null;
                Object tag = view.getTag();
                if (tag instanceof CallLogAdapter.ViewHolder) {
                    holder = (CallLogAdapter.ViewHolder) tag;
                }
                int position = holder.position;
                CallLogItem item = adapter.getItem(position);
                // Does nothing when there is no item or the item has no entries. Otherwise only
                // the first entry's label and address go to the launcher, with a callback that
                // carries the adapter, context and entry.
                if (item != null && !item.entries.isEmpty()) {
                    ContactEntry entry = item.entries.get(0);
                    String address = entry.address;
                    String label = entry.label;
                    ((ActionLauncher) adapter.contactRepository.getValue()).launch(
                            label, address,
                            new CallLogContactCallback(adapter, label, context, entry));
                }
                break;
            }
            case 2: {
                // Here target is the phone number and argument is the adapter, the reverse of the
                // order used by the neighbouring branches.
                String phoneNumber = (String) target;
                ContactDetailsAdapter adapter = (ContactDetailsAdapter) argument;
                ContactDetailsAdapter.LOG.log("Clicked on SMS " +
                        ChatAddressFormatter.INSTANCE.format(phoneNumber));
                adapter.getMenuPolicy().sendSms(adapter.name, phoneNumber, adapter.source);
                break;
            }
            case 3: {
                MainActivity activity = (MainActivity) target;
                CallRecord record = (CallRecord) argument;
                // The pull screen opens only when the record passes the activity's status test;
                // the record's CallToJump travels as the CallStatus extra.
                boolean pass = activity.statusObservable.test(record);

                if (pass) {
                    ImListClassProvider provider = ImListClassProvider.INSTANCE;
                    CallToJump callToJump = record.callToJump;
                    Intent intent = new Intent(activity, CallPullActivity.class);
                    intent.putExtra("CallStatus", callToJump);
                    activity.startActivity(intent);
                    // Replaces the default transition with a slide in from the bottom over a fade
                    // out.
                    activity.overridePendingTransition(R.anim.zm_slide_in_bottom, R.anim.zm_fade_out);
                }
                break;
            }
            case 4: {
                // Expects an ActionRow target and a Function0 argument; the click is logged and
                // tracked in analytics before the action runs.
                InCallOverlay.ActionRow row = (InCallOverlay.ActionRow) target;
                Function0 action = (Function0) argument;

                Logger2 logger = InCallOverlay.LOG;
                RowKind actionId = row.action;
                EnabledState enabledState = row.enabledState;
                logger.log("Generate analytic for " + actionId + " that was clicked in state " + enabledState, 4);

                InCallOverlay overlay = row.overlay;
                Scope scope;

                Analytics2 analytics;
                RowKind clickedAction;
                EnabledState clickedState;

                // Analytics2 comes from the overlay's own Koin scope when it has one, otherwise
                // from the global root scope; the root-scope path also requires the overlay to be
                // non-null.
                boolean isScopeOwner = (Object) overlay instanceof KoinScopeComponent;

                if (isScopeOwner) {
                    scope = ((KoinScopeComponent) (Object) overlay).getScope();
                } else {
                    Objects.requireNonNull(overlay);
                    scope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                }
                analytics = (Analytics2) scope.get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null);
                clickedAction = row.action;
                clickedState = row.enabledState;
                Objects.requireNonNull(clickedAction);

                // Capacity 2 matches the two keys put next: the clicked action and its enabled
                // state, both as strings.
                HashMap<String, String> map = new HashMap<>(2);
                map.put("Overlay Button Clicked", clickedAction.toString());
                map.put("Overlay Button State When Clicked", clickedState.toString());

                Analytics2.track(analytics, "Overlay Action", map);

                // The action runs only after lookup and tracking succeed, so an exception in
                // either stops it from running.
                action.invoke();
                break;
            }
            case 5: {
                // Hands the clicked item to the selector's select method.
                ItemSelector self = (ItemSelector) target;
                ItemSelector.SelectionItem item = (ItemSelector.SelectionItem) argument;
                self.select(item);
                break;
            }
            case 6: {
                // Expects the forwarding activity and its ForwardControls, toggles the speaker,
                // and then syncs both speaker views.
                ForwardVoicemailAsVoicemailActivity activity = (ForwardVoicemailAsVoicemailActivity) target;
                ForwardControls controls = (ForwardControls) argument;

                Logger2 logger = ForwardVoicemailAsVoicemailActivity.logger;

                // A null speaker state counts as off, so the log reads "turn on".
                if (!Boolean.TRUE.equals(activity.getUiState().speakerOn.getValue())) {
                    logger.log("Clicked on speaker button for VM Forwarding - turn on");
                } else {
                    logger.log("Clicked on speaker button for VM Forwarding - turn off");
                }
                ForwardVoicemailViewModel viewModel = activity.viewModel;
                // Both viewModel and recordingControls must be set before any click; otherwise an
                // UninitializedPropertyAccessException names the missing property.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.toggleSpeaker();
                // The log above read the state before the toggle; these calls pass speakerOn as it
                // stands after toggleSpeaker returns.
                MeetingAnalytics.setActivated(controls.speakerView, activity.getUiState().speakerOn);
                RecordingControlsBinding binding = activity.recordingControls;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recordingControlsBinding");
                    throw null;
                }
                TintedImageView speakerButton = (TintedImageView) binding.speakerButton;
                MeetingAnalytics.setActivated(speakerButton, activity.getUiState().speakerOn);
                break;
            }
            default: {
                // Any kind other than 0 to 6, for example 7 or -1, lands here with target,
                // argument and the clicked view.
                us.zoom.proguard.a30.c.d((us.zoom.proguard.a30.b) target, (us.zoom.proguard.s20) argument, view);
            }
        }
    }

    /**
     * Argument order is target, argument, then kind; for example, new ClickHandler(handler,
     * context, 0) builds the SIM-number branch.
     */
    public ClickHandler(Object obj1, Object obj2, int i) {
        kind = i;
        target = obj1;
        argument = obj2;
    }
}
