package max

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R

/** Tells the user the chat address typed on the sign-in screen is not a valid one. */
class InvalidAddressDialog : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.im_error_invalid_address)
            .setPositiveButton(R.string.global_OK, null)
            .create()
    }
}

/**
 * Tells the user why the chat sign-in failed: the message of the result in the "ChatLoginResult"
 * argument (a ResultCode), or a general one.
 */
class LoginFailedDialogFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val result = arguments?.getSerializable("ChatLoginResult") as? ResultCode
        val message = if (result != null && result.code != 0) result.code else R.string.im_error_unable_to_contact_server
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.global_OK, null)
            .create()
    }
}
