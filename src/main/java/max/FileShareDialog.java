package max;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cysadex.cp.SonicNet_724.R;

/**
 * Asks what kind of file to share in a chat: option 0 a photo or video, option 1 a document. The
 * choice goes to callback (a DelegatingCallback for the TextSender, which opens the picker).
 */
public class FileShareDialog extends DialogFragment {

    /** Told which option was picked; the dialog is then dismissed. Unset after a re-creation. */
    public DelegatingCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] options = {getString(R.string.ft_share_photo_or_video), getString(R.string.ft_share_document)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ft_share_dialog_title)
                .setItems(options, (dialog, which) -> {
                    if (callback != null) {
                        callback.onShareOptionSelected(which);
                    }
                })
                .create();
    }
}
