/*
 * Builds an alert dialog with two text boxes and a positive button, then takes over that button's
 * click so the dialog stays open while the request runs. submit checks the account, locks the
 * fields and hands the values to the listener. The server's answer arrives later through
 * onConfirmed or showError, which switch to the UI thread: a confirmation closes the dialog, and
 * an error unlocks the fields and shows the message.
 */
package max

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.cp.SonicNet_724.R

/**
 * Asks for the chat (IM) account and its password and hands them to the listener, which sends
 * them to the server; the outcome comes back through [SettingsRequest.ResultListener]. The
 * "account" argument fills the account box.
 */
class ImAccountDialog : BaseDialog(), SettingsRequest.ResultListener {

    /** Sends the account to the server; false when the request was not started. */
    interface ImAccountListener {
        fun submitImAccount(account: String, isManaged: Boolean, password: String, listener: SettingsRequest.ResultListener): Boolean
    }

    var listener: ImAccountListener? = null

    private lateinit var accountBox: TextInputEditText
    private lateinit var passwordBox: TextInputEditText

    override fun getDialogTitle(): String = "IM account"

    override fun getSettingsKey(): CallerType? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val view: View = requireActivity().layoutInflater.inflate(R.layout.im_account_dialog, null)
        accountBox = view.findViewById(R.id.im_account_entry_box)
        passwordBox = view.findViewById(R.id.im_password_entry_box)
        accountBox.setText(arguments?.getString("account") ?: "")
        val dialog = createDialogBuilder()
            .setTitle(R.string.settings_im_address_title)
            .setView(view)
            .setPositiveButton(R.string.global_OK) { _, _ -> }
            .create()
        // A positive button left to the builder closes the dialog on any click; replacing its
        // click listener once the dialog is shown keeps it open until the server answers.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { submit() }
        }
        return dialog
    }

    private fun submit() {
        val account = accountBox.text.toString().trim()
        val password = passwordBox.text.toString()
        // The account is trimmed first, so one made only of spaces also stops here and nothing is
        // sent.
        if (account.isEmpty()) {
            Toast.makeText(requireActivity(), R.string.im_account_required, Toast.LENGTH_LONG).show()
            return
        }
        setFieldsEnabled(false)
        // The fields stay locked while a request is in flight. They unlock again when there is no
        // listener or it reports that no request was started, so the user can try again; isManaged
        // is always false from this dialog.
        if (listener?.submitImAccount(account, false, password, this) != true) {
            setFieldsEnabled(true)
        }
    }

    private fun setFieldsEnabled(enabled: Boolean) {
        accountBox.isEnabled = enabled
        passwordBox.isEnabled = enabled
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = enabled
    }

    override fun onConfirmed() {
        // The result callbacks may arrive off the main thread, so the dismissal is posted to the
        // UI thread.
        requireActivity().runOnUiThread { dismiss() }
    }

    override fun showError(message: String, result: ServiceResult) {
        requireActivity().runOnUiThread {
            setFieldsEnabled(true)
            Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        @JvmField
        val LOG = Logger2(ImAccountDialog::class.java)
    }
}
