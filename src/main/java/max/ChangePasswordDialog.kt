/*
 * Runs a password change dialog with old, new and confirm fields, secured against screen capture.
 * onCreateDialog builds the view and swaps the OK button's click handler for submitPasswordChange
 * once the dialog shows, so pressing OK does not auto-dismiss it. Text watchers keep OK disabled
 * until all three fields have text. submitPasswordChange checks the input locally, sending
 * failures to showError. Valid input goes to the PasswordChangeHandler, with this dialog as its
 * DialogCallbacks, and the outcome comes back through onConfirmed or showError. Each outcome is
 * posted to dialogHelper.result: NoResult when the screen view is logged, SuccessResult on
 * confirmation, or an ErrorResult carrying a PasswordError.
 */
package max

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.cp.SonicNet_724.R
import max.ServiceResult.ErrorResult
import max.ServiceResult.NoResult as IdleResult
import max.ServiceResult.SuccessResult

class ChangePasswordDialog : PasswordBaseDialog(), DialogCallbacks {
    /** Interface to be implemented by parent class */
    interface PasswordChangeHandler
    {
        // A true return is logged as a success, while false re-enables the fields and is logged as
        // a server rejection; the callbacks argument receives this dialog.
        fun changePassword(old: String,
                           new: String,
                           callbacks: DialogCallbacks) : Boolean
    }

    lateinit var oldPasswordBox: TextInputEditText
    lateinit var newPasswordBox: TextInputEditText
    lateinit var confirmNewPasswordBox: TextInputEditText
    var validator: PasswordChangeHandler? = null
    /**
     * This is an alias of validator, so reading or setting either one uses the same stored
     * handler.
     */
    var handler: PasswordChangeHandler?
        get() = validator
        set(value) { validator = value }
    private val cache = mutableMapOf<Any, Any>()

    override val category: CallerType = CallerType.SETTINGS_CHANGE_PASSWORD
    override val title: String = "Password"

    override fun logScreenView() {
        super.logScreenView()
        // Each logged screen view posts NoResult, imported here as IdleResult, to the dialog's
        // result.
        DialogHelper2.postResult(dialogHelper.result, IdleResult)
    }

    fun clearFields() {
        // Emptying the boxes triggers the shared watcher, so OK ends up disabled again even after
        // setFieldsEnabled(true).
        oldPasswordBox.setText("")
        newPasswordBox.setText("")
        confirmNewPasswordBox.setText("")
        oldPasswordBox.requestFocus()
        setFieldsEnabled(true)
    }

    fun submitPasswordChange() {
        // Fields and both buttons stay disabled from here until an error, a false return or
        // onConfirmed changes them.
        setFieldsEnabled(false)
        val current = oldPasswordBox.text.toString()
        val password = newPasswordBox.text.toString()
        val check = confirmNewPasswordBox.text.toString()
        @StringRes
        val errorString: Int = when {
            current.isEmpty() || password.isEmpty() || check.isEmpty() -> {
                R.string.ERROR_CHANGE_PASSWORD_BLANK
            }
            password != check -> R.string.ERROR_CHANGE_PASSWORD_NOMATCH
            password == current -> R.string.ERROR_CHANGE_PASSWORD_IDENTICAL
            else -> 0
        }

        if (0 != errorString) {
            with (getString(errorString)) {
                // The chosen string id is mapped back to a PasswordError, with the else branch
                // covering the IDENTICAL case.
                showError(this, ErrorResult(when (errorString) {
                    R.string.ERROR_CHANGE_PASSWORD_BLANK -> PasswordError.EMPTY_PASSWORDS
                    R.string.ERROR_CHANGE_PASSWORD_NOMATCH -> PasswordError.PASSWORDS_DO_NOT_MATCH
                    else -> PasswordError.IDENTICAL_PASSWORDS
                }))
                // Inside with, this is the error message text, so the localized message is logged
                // as the failure reason.
                session.logEvent("Setting password", "Password change succeeded?", false, "Failure reason", this)
            }
        } else {
            validator?.apply {
                // The qualified this is needed because inside apply, this refers to the handler.
                if (changePassword(current, password, this@ChangePasswordDialog)) {
                    Analytics2.logResult(session, "Setting password", "Password change succeeded?", true)
                } else {
                    // The entries are kept rather than cleared, so the user can resubmit after a
                    // rejection.
                    setFieldsEnabled(true)
                    session.logEvent("Setting password", "Password change succeeded?", false, "Failure reason", "Server rejected")
                }
            }
        }
    }

    fun setFieldsEnabled(enabled: Boolean) {
        oldPasswordBox.isEnabled = enabled
        newPasswordBox.isEnabled = enabled
        confirmNewPasswordBox.isEnabled = enabled
        (dialog as? AlertDialog)?.let {
            updateSubmitButton(it, enabled)
            it.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled = enabled
        }
    }

    /** Enable the submit button only when all fields are filled in */
    fun updateSubmitButton(dialog: AlertDialog, activateEdits: Boolean) {
        // For example, with activateEdits true, old "a", new "b" and an empty confirm box, OK
        // stays disabled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = activateEdits &&
                                                               !oldPasswordBox.text.isNullOrEmpty() &&
                                                               !newPasswordBox.text.isNullOrEmpty() &&
                                                               !confirmNewPasswordBox.text.isNullOrEmpty()
    }

    override fun onConfirmed() {
        // runOnUiThread lets a handler call this from any thread; the result is posted and the
        // announcement is made from the calling thread.
        requireActivity().runOnUiThread { dismiss() }
        DialogHelper2.postResult(dialogHelper.result, SuccessResult)
        AccessibilityUtil(requireActivity()).announce()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        LOG.info("Close and clear change password dialog via back button")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        //create the dialog
        val numeric: Boolean = requireArguments().getBoolean("numeric")
        val inflater = requireActivity().layoutInflater
        val v: View = inflater.inflate(R.layout.change_password_dialog, null)

        oldPasswordBox = v.findViewById(R.id.old_password_entry_box)
        newPasswordBox = v.findViewById(R.id.new_password_entry_box)
        confirmNewPasswordBox = v.findViewById(R.id.confirm_new_password_entry_box)

        // The real submit handler is attached once the dialog is shown
        val builder: AlertDialog.Builder = createDialogBuilder()
                .setView(v)
                .setPositiveButton(R.string.global_OK) { _, _ -> }

        MeetingAnalytics.setTitle(builder, requireActivity(), getString(R.string.change_password_title))
        if (numeric) {
            /*
             * Change the EditText so it doesn't allow anything other than digits
             */
            oldPasswordBox.keyListener = DigitsKeyListener()
            // The phone input class brings up a numeric keypad, while DigitsKeyListener limits
            // accepted characters to digits.
            oldPasswordBox.setRawInputType(InputType.TYPE_CLASS_PHONE)
            newPasswordBox.keyListener = DigitsKeyListener()
            newPasswordBox.setRawInputType(InputType.TYPE_CLASS_PHONE)
            confirmNewPasswordBox.keyListener = DigitsKeyListener()
            confirmNewPasswordBox.setRawInputType(InputType.TYPE_CLASS_PHONE)
        }
        val dialog = builder.create()
        // Buttons exist only after show, so the click listener is replaced here, keeping the
        // dialog open when validation fails; OK starts disabled because the boxes are empty.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { submitPasswordChange() }
            updateSubmitButton(dialog, true)
        }
        val window: Window? = dialog.window
        // FLAG_SECURE keeps the password fields out of screenshots and non-secure displays.
        window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // One watcher instance is shared by all three boxes, so an edit in any of them
        // re-evaluates the OK button.
        BeforeTextWatcher { updateSubmitButton(dialog, true) }.apply {
            oldPasswordBox.addTextChangedListener(this)
            newPasswordBox.addTextChangedListener(this)
            confirmNewPasswordBox.addTextChangedListener(this)
        }
        oldPasswordBox.requestFocus()
        return dialog
    }

    override fun showError(message: String, result: ServiceResult) {
        // The result is posted on the caller's thread, while clearing the fields and showing the
        // toast run on the UI thread.
        DialogHelper2.postResult(dialogHelper.result, result)
        requireActivity().runOnUiThread {
            clearFields()
            Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        cache.clear()
    }

    companion object {
        /**
         * JvmField exposes LOG as a plain static field to Java callers.
         */
        @JvmField
        val LOG = Logger2(ChangePasswordDialog::class.java)
    }

    /** Where the dialog's events go. */
    fun getAnalytics(): Analytics2 = org.koin.core.context.GlobalContext.get().get()
}
