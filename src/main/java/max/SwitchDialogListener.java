package max;

import com.cysadex.call.frontend.BaseCallActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The call screen's "switch call" choice: THIS_DEVICE pulls the account's call here (a call
 * jump); ANOTHER_DEVICE hands the call to the user's mobile number and waits for it to move.
 */
public final class SwitchDialogListener implements Function1<MaterialDialogItem, Unit> {

    public final BaseCallActivity activity;
    public final String mobileNumber;
    public final int kind;

    public SwitchDialogListener(BaseCallActivity activity, String mobileNumber, int kind) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
        this.kind = kind;
    }

    @Override
    public Unit invoke(MaterialDialogItem item) {
        if (item.type == BaseCallActivity.SwitchTarget.THIS_DEVICE) {
            activity.doCallJump();
        } else if (activity.currentCall != null) {
            BaseCallActivity.LOG.userAction("Switch call to mobile");
            activity.currentCall.transfer(mobileNumber);
            activity.startCallSwitchTimeout();
        }
        return Unit.INSTANCE;
    }
}
