package max

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.ContactsBarFragment

/**
 * Shown on a tap on a recipient's chip (arguments "recipient" and "title"): offers to take the
 * recipient off the address bar of the target fragment.
 */
class RecipientContextDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val recipient = args.getParcelable<Recipient>("recipient")
        @Suppress("DEPRECATION")
        val bar = targetFragment as? ContactsBarFragment
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setItems(arrayOf(getString(R.string.recipient_remove))) { _, _ ->
                if (recipient != null) bar?.removeRecipient(recipient)
            }
            .setNegativeButton(R.string.global_Cancel, null)
            .create()
    }
}
