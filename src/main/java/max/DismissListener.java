/*
 * Closes the post-dial dialog activity once its dialog is dismissed, whatever the path, so the
 * activity does not stay on screen without the dialog.
 */
package max;

import android.content.DialogInterface;

import com.cysadex.call.frontend.PostDialDialogActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final PostDialDialogActivity activity;

    public DismissListener(PostDialDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Logger2 log = PostDialDialogActivity.LOG;
        activity.finish();
    }
}
