package max;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.cysadex.cp.SonicNet_724.R;

/** Simple message dialogs. */
public final class Dialogs {
    public static final Dialogs INSTANCE = new Dialogs();

    private Dialogs() {
    }

    /** A dialog with a title, a message and an OK button. */
    public final void show(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(R.string.global_OK, null).create().show();
    }
}
