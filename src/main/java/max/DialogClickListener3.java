/*
 * Handles a button click on one of two ReportAProblemActivity dialogs, chosen by dialogKind, and
 * ignores which button was pressed.
 */
package max;

import android.content.DialogInterface;

import com.cysadex.settings.frontend.ReportAProblemActivity;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final ReportAProblemActivity activity;
    public final int dialogKind;

    public DialogClickListener3(ReportAProblemActivity activity, int dialogKind) {
        this.dialogKind = dialogKind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 logs and sends the report by email. Every other value logs and closes the info
        // dialog, doing nothing more if infoDialog is null.
        switch (this.dialogKind) {
            case 0:
                ReportAProblemActivity.LOG.info("Clicked 'Send via email' button on DevModeDialog");
                this.activity.sendViaEmail();
                return;
            default:
                ReportAProblemActivity.LOG.info("Clicked 'Ok' button on InfoDialog");
                InfoDialogController infoDialogController = this.activity.infoDialog;
                if (infoDialogController != null) {
                    infoDialogController.close(null);
                    return;
                }
                return;
        }
    }
}
