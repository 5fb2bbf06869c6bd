/*
 * Shows a one-button success alert whose message comes from the message argument; on dismissal it
 * clears and closes the ChangePasswordDialog set as its target fragment.
 */
package max

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import max.Logger2 as Logger

class ChangePasswordSuccessDialog : BaseDialogFragment() {

    companion object {
        @JvmField
        val LOG: Logger = Logger(ChangePasswordSuccessDialog::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.change_password_success_title)
        builder.setMessage(requireArguments().getString("message"))
        builder.setPositiveButton(R.string.global_OK, DialogClickListeners.okListener)
        return builder.create()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        (getTargetFragment() as? ChangePasswordDialog)!!.clearFields()
        super.onDismiss(dialogInterface)
        (getTargetFragment() as? ChangePasswordDialog)!!.dismissAllowingStateLoss()
    }
}
