/*
 * Edits a call-forwarding number in a dialog whose text box can be filled by typing or from a
 * contact result returned under PICK_CONTACT_REQUEST. onCreateDialog inflates the layout and keeps
 * the input box in a lateinit field, which onActivityResult and onSaveInstanceState both read, so
 * those must run only after the dialog is created. The OK button is enabled only while the box has
 * text, and the current text is written to the instance-state bundle under a fixed key.
 */
package max

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.inject

class ForwardNumberDialogFragment : BaseDialogFragment() {

    companion object {
        private val LOG = Logger2(ForwardNumberDialogFragment::class.java)
        private const val BUNDLE_FORWARDING_NUMBER = "forwarding_number"
        private const val PICK_CONTACT_REQUEST = 0
    }

    private val callManagerLazy = inject<NumberFormatter>()
    private val numberLookupLazy = inject<TaskScheduler>()

    override val page: CallerType = CallerType.SETTINGS_EDIT_FORWARDING_NUMBER

    private lateinit var numberEntryBox: TextInputLayout

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for any other request code are passed on to the superclass.
        if (requestCode == PICK_CONTACT_REQUEST) {

            if (resultCode == Activity.RESULT_OK) {
                LOG.log("User picked a contact", 4)
                // Reads the number from the ContactNumber extra and puts it in the box, replacing
                // any text already there.
                val contactNumber = intent!!.getStringExtra("ContactNumber")
                numberEntryBox.editText?.setText(contactNumber)
            } else {
                LOG.log("User did not choose a contact", 4)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.call_manager_forward_dialog, null)
        numberEntryBox = dialogView.findViewById(R.id.call_manager_forward_edit_text)

        numberEntryBox.setEndIconOnClickListener(IndexedViewClickListener(this, 7))

        val editText = numberEntryBox.editText
        // Only allow OK while a number has been entered
        editText?.addTextChangedListener(TextWatchers.AfterTextWatcher { s: Editable? ->
            val dialog = dialog as? AlertDialog
            // A null or empty Editable disables OK; any text, even a single character, enables it.
            dialog!!.getButton(android.app.AlertDialog.BUTTON_POSITIVE).isEnabled = s?.isEmpty() == false
        })

        val builder = AlertDialog.Builder(requireActivity())
                .setView(dialogView)
                .setPositiveButton(R.string.global_OK, IndexedDialogClickListener(this, 2))
                .setNegativeButton(R.string.global_Cancel, IndexedButtonClickListener(this, 2))
        setDialogTitle(builder, requireActivity(), getString(R.string.call_manager_forward_dialog_title))

        val dialog = builder.create()
        // Touching outside does not dismiss, so the dialog is left through its buttons or Back.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(IndexedShowListener(this, savedInstanceState, 1))

        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val editText = numberEntryBox.editText
        // Saves the current box text as a string before the superclass writes its own state.
        outState.putString(BUNDLE_FORWARDING_NUMBER, editText?.text.toString())

        super.onSaveInstanceState(outState)
    }

}
