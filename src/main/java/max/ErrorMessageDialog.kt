/*
 * Builds a one-button alert whose title and message are string resource IDs taken from the titleid
 * and messageid arguments; the try-again button has no handler of its own and only dismisses.
 */
package max

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R

class ErrorMessageDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // requireArguments throws when the fragment was created without arguments.
        val dialogArguments: Bundle = requireArguments()
        val titleid = dialogArguments.getInt("titleid")
        val messageId = dialogArguments.getInt("messageid")
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        dialogBuilder.setTitle(titleid)
        dialogBuilder.setMessage(messageId)
        return dialogBuilder.setPositiveButton(
            R.string.try_again_button
        ) { _, _ -> }.create()
    }

    companion object {
        private val LOG = Logger2(ErrorMessageDialog::class.java)
    }
}
