package max;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.cysadex.cp.SonicNet_724.R;

/**
 * Routes each observed value to the screen that registered it, chosen by kind. The target and the
 * value must have the types the kind expects.
 * Kind 0: BaseFragment, Boolean pinning failure: shows the SSL pinning failure dialog once.
 * Kind 5: InCallOverlay, its meeting status text; kind 6: an overlay row, its EnabledState.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public LiveDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                BaseFragment activity = (BaseFragment) target;
                // Only one dialog at a time; pinningDialogShown is cleared by its OK button.
                if (!Boolean.TRUE.equals(value) || activity.pinningDialogShown || activity.isFinishing()) {
                    return;
                }
                activity.pinningDialogShown = true;
                BaseFragment.logger.log("Show SSL pinning failure dialog", 4);
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.ssl_pinning_failure_title)
                        .setMessage(R.string.ssl_pinning_failure_message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> BaseFragment.onPinningFailureOk(activity))
                        .show();
                return;
            }
            case 3:
                // The business SIM screen: the user's mobile number (E.164), the fallback when
                // there are no additional identities. (MainActivity uses kind 3 for the emergency state.)
                if (target instanceof ConfigureBusinessSimFragment) {
                    ((ConfigureBusinessSimFragment) target).setMobileNumber((String) value);
                    return;
                }
                // The main screen's watch on the emergency-calling state (set each time the app
                // comes to the front): no file tells what the screen shows of it, so it shows nothing.
                if (target instanceof com.cysadex.main.frontend.MainActivity) {
                    return;
                }
                throw new IllegalArgumentException("Unknown observer kind " + kind);
            case 5:
                // The in-call overlay: the meeting status text.
                ((InCallOverlay) target).meetingStatusText = (String) value;
                return;
            case 6: {
                // An in-call overlay row: its enabled state, restyled at once.
                InCallOverlay.ActionRow row = (InCallOverlay.ActionRow) target;
                if (value != null) {
                    row.enabledState = (EnabledState) value;
                    row.refreshStyle();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown observer kind " + kind);
        }
    }
}
