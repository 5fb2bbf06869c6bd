/*
 * One click handler class shared by several dialogs. Each instance holds an action number fixed at
 * construction, and onClick switches on it to write a log line, read a static value, or hand the
 * click on to a default handler. The seven shared instances cover actions 0 to 3 and 5 to 7;
 * action 4 is reached only through a separately built instance.
 */
package max;

import android.content.DialogInterface;

import com.cysadex.settings.frontend.ReportAProblemActivity;
import com.cysadex.vm.frontend.DeliveryReportActivity;

/**
 * A pool of generic click listeners for dialogs. These should be used for dialogs that simply
 * close when they are clicked, at most logging the click.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 6 takes the default branch.
     */
    public final int actionId;

    public DialogClickListener(int actionId) {
        this.actionId = actionId;
    }

    /** For a dialog of target's screen; the branch does not need the screen, so only actionId is kept. */
    public DialogClickListener(Object target, int actionId) {
        this(actionId);
    }

    public static final DialogClickListener DEFAULT_LISTENER = new DialogClickListener(7);
    public static final DialogClickListener DELIVERY_REPORT_LISTENER = new DialogClickListener(6);
    public static final DialogClickListener DELETE_CANCEL_LISTENER = new DialogClickListener(5);
    public static final DialogClickListener CHANGE_EMAIL_LISTENER = new DialogClickListener(3);
    public static final DialogClickListener DIALOG_CONSTANTS_LISTENER = new DialogClickListener(1);
    public static final DialogClickListener DIALOG_HELPER_LISTENER = new DialogClickListener(2);
    public static final DialogClickListener LOGOUT_BLOCKED_LISTENER = new DialogClickListener(0);

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        int action = this.actionId;

        switch (action) {
            case 0:
                LogoutBlockedDialog.LOG.info("Clicked 'OK' on logout blocked dialog");
                return;

            case 1: {
                int value = DialogConstants.VALUE;
                return;
            }

            case 2: {
                DialogHelper.Companion companion = DialogHelper.COMPANION;
                return;
            }

            case 3:
                ChangeSecurityEmailDialog.LOG.info("Clicked OK from successful security email change dialog");
                return;

            // No shared instance below uses 4, so this branch runs only for a listener built with
            // actionId 4.
            case 4:
                ReportAProblemActivity.LOG.info("Clicked 'Cancel' button on DevModeDialog");
                return;

            case 5:
                ConfirmDeleteDialogFragment.LOG.info("Cancelled deletion of single message");
                return;

            case 6: {
                Logger2 log = DeliveryReportActivity.LOG;
                return;
            }

            // Any other action, including the 7 of DEFAULT_LISTENER, passes the dialog and the
            // button index on to zh0.k.
            default:
                us.zoom.proguard.zh0.k(dialogInterface, which);
                return;
        }
    }
}
