package max

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A dialog asking the user to confirm something (its "title" and "message" arguments); OK runs
 * [onConfirmed].
 */
abstract class ConfirmationDialog : DialogFragment() {

    abstract fun onConfirmed()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(android.R.string.ok, DialogClickListener2(this, 5))
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        /** The id the dialog is shown under. */
        const val DIALOG_ID = 2
    }
}
