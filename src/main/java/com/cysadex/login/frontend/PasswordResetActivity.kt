package com.cysadex.login.frontend

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.launch
import max.BaseLoginActivity
import max.CallerType
import max.CdapStore
import max.CredentialErrorType
import max.EnterKeyListener
import max.ErrorMessageDialog
import max.Logger2 as Logger
import max.PasswordResetSender
import max.PhoneNumberFormatter
import max.ResetCallbacks
import max.ResetSuccessDialog
import max.ServiceResult
import max.trackResetFailure
import org.koin.android.ext.android.inject
import java.util.Collections

/**
 * Activity to reset the password.
 */
class PasswordResetActivity :
    BaseLoginActivity(),
    ResetCallbacks {
    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        @JvmField val LOG = Logger(PasswordResetActivity::class.java)
    }

    private val brandingConfig: CdapStore by inject()

    private val resetSender: PasswordResetSender by inject()

    private val resetClickListener =
        View.OnClickListener {
            requestPasswordReset()
        }

    /*********************************************************************
     * Interface methods
     *********************************************************************/

    override fun onResetFailed(
        result: ServiceResult,
        titleId: Int,
        messageId: Int,
    ) {
        // Id 20 is the loading dialog shown in requestPasswordReset. It is removed on success, on
        // failure and in onDestroy.
        LOG.log("Hide loading dialog", 4)
        // false re-enables the form, so the user can correct the entry and retry.
        setFormEnabled(false)

        // Remove the progress dialog
        removeDialog(20)
        trackResetFailure(getTracking().events, result)
        val dialog = ErrorMessageDialog()
        val args = Bundle()
        args.putInt("titleid", titleId)
        args.putInt("messageid", messageId)
        dialog.arguments = args
        dialog.show(supportFragmentManager, "reqpassresetemailfailed")
    }

    override fun onResetSucceeded() {
        LOG.log("Hide loading dialog", 4)
        // Re-enables the form. The success dialog then takes over.
        setFormEnabled(false)

        // Remove the progress dialog
        removeDialog(20)
        getTracking().events.track(
            "User - Account - Request password reset",
            Collections.singletonMap("Result", "Success")
        )
        val diag = ResetSuccessDialog()
        diag.show(supportFragmentManager, "reqpassresetemailsuccess")
    }

    /**
     * Every Back press is tracked as a cancelled reset, even if no request was sent.
     */
    override fun onBackPressed() {
        LOG.userAction("Clicked 'Back'")
        getTracking().events.track(
            "User - Account - Request password reset",
            Collections.singletonMap("Result", "User cancelled")
        )
        super.onBackPressed()
    }

    /*********************************************************************
     * Local methods
     *********************************************************************/

    /**
     * Sets the body area's enabled state to match the argument.
     *
     * @param value True to disable.
     */
    fun setFormEnabled(value: Boolean) {
        // Inverted flag: setFormEnabled(true) disables both the entry box and the button.
        findViewById<TextInputEditText>(R.id.numberEntryBox).isEnabled = !value
        findViewById<MaterialButton>(R.id.resetPasswordButton).isEnabled = !value
    }

    /**
     * Initiate a password reset request.
     *
     * If there is a number or email address in the edit box then send the password reset
     * request to CommPortal. Otherwise show an error dialog asking for the missing
     * information.
     *
     * @return true if submitting a Password Reset request, false if the edit box is empty
     */
    fun requestPasswordReset(): Boolean {
        // Read in the number from the text box and trim it.
        val numberTextBox = findViewById<TextInputEditText>(R.id.numberEntryBox).text.toString()
        // Trimming makes whitespace-only input count as empty. For example, "  " becomes "" and
        // leads to the error dialog, not a request.
        val number = numberTextBox.trim()

        val result = number.isNotEmpty()
        if (result) {
            // The number is passed through the formatter before logging, not written raw.
            LOG.log("Send password reset request to CommPortal for: ${PhoneNumberFormatter.instance.formatForLog(number)}", 4)
            getAnalytics().logEvent("Password reset request")

            // Pass the email address or number to the reset sender.
            lifecycleScope.launch {
                // Runs in the activity's lifecycle scope. The result comes back through
                // onResetSucceeded or onResetFailed.
                resetSender.requestReset(number, this@PasswordResetActivity)
            }

            LOG.log("Show loading dialog", 4)

            // Disable the form to show that work is happening in the background.
            setFormEnabled(true)

            // The form stays disabled until one of the reset callbacks re-enables it.
            showDialog(20)
        } else {
            // The message mentions email only when the branding supports email login.
            var messageId = R.string.reset_password_via_email_no_number_message
            if (brandingConfig.isEmailLoginSupported()) {
                messageId = R.string.reset_password_via_email_no_number_or_email_message
            }
            // Empty input goes through the same failure path as a server error, so it is tracked
            // and shown the same way.
            onResetFailed(
                ServiceResult.ErrorResult(
                    CredentialErrorType.MISSING_CREDENTIALS
                ),
                R.string.reset_password_via_email_missing_information_title,
                messageId
            )
        }
        return result
    }

    override val screenName = CallerType.FORGOT_PASSWORD

    /**********************************************************************
     * Activity methods
     **********************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Use a custom layout
        setContentView(R.layout.password_reset)

        // Add the toolbar.
        findViewById<MaxToolbar>(R.id.toolbar).setTitleRes(
            this,
            R.string.forgotten_pass_toolbar_title
        )

        // Customise the UI for the branding setup.
        brandingConfig.applyLogo(
            findViewById<ImageView>(R.id.serviceProviderLogo),
            windowManager)

        // If we are able to handle an email address for reset then ensure that we reflect this
        // in our UI strings.
        if (brandingConfig.isEmailLoginSupported()) {
            // Set the hint on the text box to be 'Phone number or email' and change the
            // input type to match.
            findViewById<TextInputLayout>(R.id.numberEntryBoxLayout).setHint(R.string.login_phone_number_or_email_placeholder)
            // With email login, the box accepts an email address as well as a number.
            findViewById<TextInputEditText>(R.id.numberEntryBox).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            findViewById<TextView>(R.id.resetHint).setText(R.string.reset_password_via_email_phone_number_or_email_hint)
        }

        // Set up for enter key
        findViewById<TextInputEditText>(R.id.numberEntryBox).setOnKeyListener(
            EnterKeyListener(this)
        )

        // Set up the events on the form's components
        findViewById<MaterialButton>(R.id.resetPasswordButton).setOnClickListener(resetClickListener)
    }

    override fun onDestroy() {
        // Ensure any dialogs that we've shown are removed.
        removeDialog(20)

        super.onDestroy()
    }
}
