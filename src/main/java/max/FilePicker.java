package max;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Lets the user pick a file to send from the fragment's screen: the pick intent for some MIME types,
 * started for a result by the fragment; toaster tells the user when no app can pick.
 */
public final class FilePicker {
    public final Fragment fragment;
    public final Notice toaster;

    public FilePicker(Fragment fragment) {
        this.fragment = fragment;
        this.toaster = new Notice(fragment);
    }

    /** Picks one openable file of any of the MIME types (such as "image/*"). */
    public final Intent createPickIntent(String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return intent;
    }

    /** Short messages on the fragment's screen. */
    public static final class Notice {
        public final Fragment fragment;

        public Notice(Fragment fragment) {
            this.fragment = fragment;
        }

        public final void show(int resId) {
            Toast.makeText(fragment.requireContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }
}
