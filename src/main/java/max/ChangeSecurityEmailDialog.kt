/*
 * Shows a dialog where the user enters a new security email, optionally a password and an
 * email-login choice, and hands them to a SecurityEmailChangeListener. onCreateDialog builds the
 * views from the fragment arguments, wires the OK button to submitEmailChange in the show
 * listener, and keeps that button enabled only while the required fields are non-empty.
 * submitEmailChange locks the form, validates the address and passes the dialog itself as the
 * EmailChangeCallbacks. The listener then reports onEmailChangeSucceeded, which dismisses, or
 * onEmailChangeFailed, which unlocks the form and shows the error. Which controls appear depends
 * on version checks made through the injected VersionChecker.
 */
package max

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.get
import org.koin.core.component.inject

class ChangeSecurityEmailDialog : BaseDialog(), EmailChangeCallbacks {

    /**
     * Answers the isAtLeast checks that decide whether the password box and the email-login
     * checkbox are shown.
     */
    private val koinService: VersionChecker by inject()

    /**
     * Set by the host before the user submits; when it is null, a valid address is never sent
     * anywhere.
     */
    var listener: SecurityEmailChangeListener? = null

    /**
     * Read from the form on each submit and passed unchanged to the listener.
     */
    private var email: String? = null
    private var allowEmailLogin = false
    private var password: String? = null
    private lateinit var emailEntryBox: TextInputLayout
    private lateinit var emailLoginCheckbox: CheckBox
    private lateinit var emailLoginText: TextView
    private lateinit var passwordEntryBox: TextInputLayout

    override fun getDialogTitle(): String {
        return "Security email"
    }

    override fun getSettingsKey(): CallerType {
        return CallerType.SETTINGS_EDIT_SECURITY_EMAIL_ADDRESS
    }

    override fun applySettings() {
        super.applySettings()
        // After the base settings are applied, resets the error state to Cleared using the
        // helper's current state.
        updateState(dialogHelper.state, ErrorResult.Cleared(null))
    }

    private fun submitEmailChange() {
        // Locks the form first so a second tap on OK cannot start another request while this one
        // is pending.
        setFormEnabled(false)
        email = emailEntryBox.editText?.text.toString()
        allowEmailLogin = emailLoginCheckbox.isChecked
        password = passwordEntryBox.editText?.text.toString()
        // An invalid address fails locally through the same path as a remote failure, so the form
        // is unlocked and the error shown without calling the listener.
        if (!Email.isValid(email)) {
            onEmailChangeFailed(
                getString(R.string.ERROR_CHANGE_SECURITY_EMAIL_INVALID),
                ErrorResult.Failure(ErrorType.INVALID_EMAIL_ADDRESS)
            )
        } else {
            session.trackAction("Security email change request")
            val listener = this.listener
            // A false return means the request was not started, so the form is unlocked here and
            // logged as a network failure; a true return leaves the form locked until one of the
            // callbacks runs.
            if (listener != null
                && !listener.requestEmailChange(email, allowEmailLogin, password, this)
            ) {
                setFormEnabled(true)
                session.trackEvent("Setting security email",
                    "Security email change succeeded?",
                    false,
                    "Failure reason",
                    "Network")
            }
        }
    }

    /**
     * Toggles the email box and both buttons; the positive button is also held off while its
     * required fields are empty.
     */
    private fun setFormEnabled(enabled: Boolean) {
        emailEntryBox.isEnabled = enabled
        val dialog = dialog as? AlertDialog
        dialog?.let {
            updatePositiveButton(it, enabled)
            it.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = enabled
        }
    }

    private fun updatePositiveButton(dialog: AlertDialog, enabled: Boolean) {
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.isEnabled = enabled
                && emailEntryBox.editText?.text.toString().isNotEmpty()
                && (!isPasswordRequiredVersion
                || passwordEntryBox.editText?.text.toString().isNotEmpty())
    }

    private val isPasswordRequiredVersion: Boolean
        get() {
            // Asks for the password only at version 9.6.10 or later as reported by VersionChecker;
            // the check runs again on every access.
            val version = Version("9.6.10")
            return koinService.isAtLeast(version)
        }

    override fun onEmailChangeSucceeded() {
        Analytics2.trackResult(
            session,
            "Setting security email",
            "Security email change succeeded?",
            true
        )
        // Posted to the UI thread because the listener may report the result from any thread.
        requireActivity().runOnUiThread { dismiss() }
    }

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        LOG.info("Close change security email dialog via back button")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val requiredInflaterService = requireActivity().layoutInflater
        val dialogView = requiredInflaterService.inflate(
            R.layout.change_security_email_dialog,
            null
        )

        emailEntryBox = dialogView.findViewById(R.id.security_email_entry_box)
        emailLoginCheckbox = dialogView.findViewById(R.id.checkbox_email_login)
        emailLoginText = dialogView.findViewById(R.id.text_email_login)
        passwordEntryBox = dialogView.findViewById(R.id.password_entry_box)

        // Prefills the email from the oldSecurityEmail argument and falls back to an empty field
        // when there are no arguments or the key is absent or null.
        emailEntryBox.editText?.also {
            it.setText(arguments?.let { args ->
                if (args.containsKey("oldSecurityEmail")) {
                     args.getString("oldSecurityEmail")
                } else {
                    ""
                }
            } ?: "")
        }

        // The checkbox starts ticked only when oldAllowEmailLogin is present and true.
        val isEmailLoginAllowed = arguments?.let {
            if (it.containsKey("oldAllowEmailLogin")) {
                it.getBoolean("oldAllowEmailLogin")
            } else {
                false
            }
        } ?: false

        emailLoginCheckbox.isChecked = isEmailLoginAllowed

        val showEmailLoginCheckbox = arguments?.let {
            it.containsKey("allowEmailLoginExists") &&
                    it.getBoolean("allowEmailLoginExists")
        } ?: false

        // The email-login option appears only when the caller says it exists, the store supports
        // email login and the version is at least 9.5.10; otherwise both the box and its label are
        // removed from the layout.
        if (showEmailLoginCheckbox
            && get<CdapStore>().isEmailLoginSupported()
            && koinService.isAtLeast(Version("9.5.10"))
            ) {
            emailLoginCheckbox.visibility = View.VISIBLE
            emailLoginText.visibility = View.VISIBLE
        } else {
            emailLoginCheckbox.visibility = View.GONE
            emailLoginText.visibility = View.GONE
        }

        // The description and the password box follow the same 9.6.10 check, so the wording
        // matches whether a password is asked for.
        val text = if (isPasswordRequiredVersion) {
            R.string.security_email_with_password_not_set_text
        } else {
            R.string.security_email_not_set_text
        }

        dialogView.findViewById<TextView>(R.id.security_email_description).text =
            getString(text)

        passwordEntryBox.visibility = if (isPasswordRequiredVersion) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val dialogBuilder = createDialogBuilder()
            .setView(dialogView)
            .setPositiveButton(R.string.global_OK) { _, _ -> }
        setupTitle(
            dialogBuilder,
            requireActivity(),
            getString(R.string.change_security_email_title)
        )
        val authenticationDialog = dialogBuilder.create()
        // The buttons exist only once the dialog is shown, so their state and click handler are
        // set here.
        authenticationDialog.setOnShowListener {
            updatePositiveButton(authenticationDialog, true)
            authenticationDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener { submitEmailChange() }
        }

        // Every edit rechecks OK. An empty edited field disables it; otherwise
        // updatePositiveButton still checks both fields itself.
        val textWatcher = SimpleTextWatcher { s: String ->
            updatePositiveButton(authenticationDialog, s.isNotEmpty())
        }

        emailEntryBox.editText?.also { it.addTextChangedListener(textWatcher) }
        // The password watcher is added only when the password box is visible.
        if (isPasswordRequiredVersion) {
            passwordEntryBox.editText?.also { it.addTextChangedListener(textWatcher) }
        }
        // FLAG_SECURE blocks screenshots and display on non-secure screens while the email and
        // password are on screen.
        authenticationDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        return authenticationDialog
    }

    /**
     * Called both for local validation errors and by the listener. It logs the reason as Other,
     * then on the UI thread unlocks the form before showing the error.
     */
    override fun onEmailChangeFailed(errorMessage: String, errorResult: ErrorResult) {
        session.trackEvent(
            "Setting security email",
            "Security email change succeeded?",
            false,
            "Failure reason",
            "Other"
        )
        requireActivity().runOnUiThread { setFormEnabled(true); onEmailChangeFailedUi(errorMessage, errorResult) }
    }

    /**
     * Implemented by the host. requestEmailChange returns whether the request was started and
     * later reports the outcome through the given callbacks.
     */
    interface SecurityEmailChangeListener {
        fun onSecurityEmailChanged(email: String?, allowEmailLoginAllowed: Boolean)
        fun requestEmailChange(
            email: String?,
            allowEmailLoginAllowed: Boolean,
            password: String?,
            callback: EmailChangeCallbacks
        ): Boolean
    }

    companion object {
        @JvmField
        val LOG =
            Logger2(
                ChangeSecurityEmailDialog::class.java
            )
    }

    /** The OK button: validates and sends the new security email (see submitEmailChange). */
    fun saveSecurityEmail() = submitEmailChange()
}
