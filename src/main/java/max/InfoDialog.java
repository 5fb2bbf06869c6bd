package max;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.cysadex.cp.SonicNet_724.R;

/** A dialog that tells the user something, with a title, a message and an OK button. */
public final class InfoDialog {
    public static final Companion Companion = new Companion();

    private InfoDialog() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void show(Context context, String title, String message) {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.global_OK, null)
                    .show();
        }
    }
}
