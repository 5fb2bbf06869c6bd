package max

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cysadex.contacts.frontend.ChooseContactNumberActivity
import com.cysadex.cp.SonicNet_724.R
import com.google.android.material.textfield.TextInputLayout

/** Gives a dialog built by [builder] its title. */
fun setDialogTitle(builder: AlertDialog.Builder, context: Context, title: String) {
    builder.setTitle(title)
}

/** The forwarding number typed into the forward dialog's entry box. */
private fun forwardNumberOf(dialog: Dialog): String =
    dialog.findViewById<TextInputLayout>(R.id.call_manager_forward_edit_text).editText?.text.toString()

/** Tells the call manager page the user changed the forwarding number (or left it, when [number] is null). */
private fun sendForwardChange(context: Context, number: String?) {
    val intent = Intent("com.cysadex.cp.SonicNet_724.USER_CHANGED_CALL_MANAGER").setPackage(context.packageName)
    if (number != null) {
        intent.putExtra("CallManagerForwardingNumber", number)
    }
    context.sendBroadcast(intent.putExtra("UserChangedForward", number != null))
}

/** View clicks of the dialogs; kind 7: the forward dialog's contact icon opens the contact number picker. */
class IndexedViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> {
                val fragment = target as ForwardNumberDialogFragment
                // Request code 0 is the dialog's PICK_CONTACT_REQUEST.
                fragment.startActivityForResult(Intent(fragment.requireContext(), ChooseContactNumberActivity::class.java), 0)
            }
        }
    }
}

/**
 * Buttons of the dialogs; kind 2: the forward dialog's OK sends the typed number; kind 1: the
 * click-to-dial source chooser's Cancel goes to its host's cancel path.
 */
class IndexedDialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> (target as com.cysadex.call.frontend.MakeCallActivity).onDialogCancelled(dialog)
            2 -> sendForwardChange((target as ForwardNumberDialogFragment).requireContext(), forwardNumberOf(dialog as Dialog))
        }
    }
}

/** Negative buttons of the dialogs; kind 2: the forward dialog's cancel keeps the number (the page reverts). */
class IndexedButtonClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> sendForwardChange((target as ForwardNumberDialogFragment).requireContext(), null)
        }
    }
}

/**
 * Show listeners of the dialogs, with a value the dialog had when built; kind 1: the forward dialog
 * puts back the number saved with its state, and allows OK only while there is a number; kind 0
 * (the click-to-dial source chooser, with the stored phones) does nothing: no line tells what it would do.
 */
class IndexedShowListener(private val target: Any, private val value: Any?, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            1 -> {
                val box = (dialog as AlertDialog).findViewById<TextInputLayout>(R.id.call_manager_forward_edit_text)!!
                (value as Bundle?)?.getString("forwarding_number")?.let { box.editText?.setText(it) }
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = box.editText?.text?.isEmpty() == false
            }
        }
    }
}
