/*
 * Confirmation dialog shown before deleted items are emptied. OK reports RESULT_OK with no data to
 * the target fragment, under the request code it was registered with. Cancel has no listener, so
 * it only closes the dialog.
 */
package max;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cysadex.cp.SonicNet_724.R;

/** Asks before the deleted items are emptied; OK reports RESULT_OK to the target fragment. */
public class ConfirmEmptyDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached when the dialog is built.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.empty_deleted_items_title)
                .setMessage(R.string.empty_deleted_items_message)
                .setPositiveButton(R.string.global_OK, (dialog, which) -> {
                    // Without a target fragment, OK closes the dialog and nothing is reported.
                    Fragment target = getTargetFragment();
                    if (target != null) {
                        target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                    }
                })
                .setNegativeButton(R.string.global_Cancel, null)
                .create();
    }
}
