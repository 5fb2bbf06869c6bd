package max;

import android.content.DialogInterface;

/** Dialog button listeners shared by many screens. */
public final class ClickListeners {
    /** Only closes the dialog. */
    public static final DialogInterface.OnClickListener DISMISS = (dialog, which) -> dialog.dismiss();

    private ClickListeners() {
    }
}
