package max;

import android.content.DialogInterface;

/** A dialog's Cancel button: closes the dialog and does nothing else. */
public final class CancelButtonListener implements DialogInterface.OnClickListener {
    public static final CancelButtonListener INSTANCE = new CancelButtonListener();

    private CancelButtonListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
