package com.cysadex.login.changepassword

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.PasswordResetActivity
import com.cysadex.maxanalytics.event.FailureReason

import java.util.Date

import max.AppPrefs
import max.CallScreenModel
import max.CallerType
import max.ChangePasswordHost
import max.ClickHandler2
import max.ClickHandler3
import max.ConfirmKeyHandler
import max.EventNotifier
import max.Logger2
import max.LogoutMenuClickHandler
import max.MaxBaseActivity
import max.MenuItemHelper
import max.PasswordChange
import max.PasswordFailureReason
import max.ResetButtonsHelper
import max.ServiceResult
import max.ViewClickDispatcher

import org.koin.core.component.inject

/**
 * [MaxBaseActivity] for changing your password when it has expired.
 */
internal class ChangeExpiredPasswordActivity : MaxBaseActivity(),
                                               PasswordChange.PasswordChangeListener
{
    /** The helper which handles the password expiry logic for this activity. */
    private lateinit var passwordExpirationHelper: ChangePasswordHost
    /** Whether the user is restricted from setting a non-numeric password. */
    private var syncPinAndPassword = false
    /** The log out menu item. */
    private var logoutMenuItem: MenuItem? = null

    /** The Lazy Call Screen Model */
    private val changePasswordServiceLazy = inject<CallScreenModel>()
    /** The Lazy EventNotifier */
    private val accountStoreLazy = inject<EventNotifier>()

    /** The Account Store */
    val accountStore : EventNotifier
        get() = accountStoreLazy.value

    // Identifies this screen as the set-new-password screen to the base activity.
    override val screenType: CallerType = CallerType.SET_NEW_PASSWORD

    /** Handler for the password reset button */
    private val passwordResetClickHandler: (View?) -> Unit = { v ->
        ChangeExpiredPasswordActivity.LOG.log("Password reset click", 4)
        startActivity(Intent(applicationContext, PasswordResetActivity::class.java))
    }

    /** The Change Password button: submits the new password. */
    fun submitPasswordChange() = submitNewPassword()

    /**
     * Handles clicks of the "Change Password" button, to check new passwords
     * meet the requirements and then request the change.
     */
    fun submitNewPassword() {
        LOG.userAction("Clicked 'Set New Password'")

        // Check the old password, the new password and the confirmed password
        // fields are all non-empty, and that the new password matches the
        // confirmed password.
        val oldPass = findViewById<TextInputEditText>(R.id.oldPasswordEntryBox).text.toString()
        val newPass = findViewById<TextInputEditText>(R.id.newPasswordEntryBox).text.toString()
        val newPassConfirm = findViewById<TextInputEditText>(R.id.confirmPasswordEntryBox).text.toString()

        val errorId : Int
        // Checks run in this order, so blank fields are reported before a mismatch, and a mismatch
        // before a reused password. 0 means every check passed.
        errorId = if (oldPass.length == 0 || newPass.length == 0 || newPassConfirm.length == 0) {
            R.string.ERROR_CHANGE_PASSWORD_BLANK
        } else if (newPass != newPassConfirm) {
            R.string.ERROR_CHANGE_PASSWORD_NOMATCH
        } else if (newPass == oldPass) {
            R.string.ERROR_CHANGE_PASSWORD_IDENTICAL
        } else {
            0
        }

        // 0 is never a valid Android resource ID, so it can safely mean "no error" here.
        if (errorId != 0) {
            val error = getString(errorId)
            val reason: FailureReason
            // Each error string maps to one analytics failure reason. A new check needs its own
            // branch here as well as above.
            when (errorId) {
                R.string.ERROR_CHANGE_PASSWORD_NOMATCH -> reason =
                        PasswordFailureReason.PASSWORDS_DO_NOT_MATCH
                R.string.ERROR_CHANGE_PASSWORD_BLANK -> reason =
                        PasswordFailureReason.EMPTY_PASSWORDS
                R.string.ERROR_CHANGE_PASSWORD_IDENTICAL -> reason =
                        PasswordFailureReason.IDENTICAL_PASSWORDS
                else -> reason = PasswordFailureReason.IDENTICAL_PASSWORDS
            }
            // Description of the failure reason
            val failureDescription = "Failure - ${reason.value}"
            // Only the error text is logged, never the entered passwords.
            LOG.log("Failed to change user password: $error", 4)
            // Run the error message on the UI thread
            runOnUiThread { showWarning(this, error) }
        } else {
            // All checks passed; request the change
            val oldPassFromEditBox = findViewById<TextInputEditText>(R.id.oldPasswordEntryBox).text.toString()
            val newPassFromEditBox = findViewById<TextInputEditText>(R.id.newPasswordEntryBox).text.toString()

            // Instruct the service to change the password
            changePasswordServiceLazy.value.changePassword(oldPassFromEditBox,
                    newPassFromEditBox, this)
        }
    }

    /* PasswordChangeListener */
    override fun onPasswordChanged() {
        LOG.log("Password successfully changed", 4)
        // The notification is posted on the UI thread, but the preference updates below run on
        // whatever thread delivered the callback.
        runOnUiThread { showNotification(this) }

        // Record the date of the change, clear the aged flag and remove any
        // expiry notification.
        val helper = passwordExpirationHelper
        // The change date is stored as text in the helper's own format, not as a timestamp.
        val changeDate = helper.dateFormatter.format(Date())
        helper.prefs.setString("PREFERENCE_PASSWORD_CHANGE_DATE", changeDate)
        helper.prefs.setBoolean("PREFERENCE_PASSWORD_AGED", false)
        helper.notifier.deleteNotification()
    }

    /* PasswordChangeListener */
    override fun onPasswordChangeFailed(errorMessage: String, reason: ServiceResult) {
        LOG.log("Failed to change user password: $errorMessage", 4)
        // Run the error message on the UI thread
        runOnUiThread { showWarning(this, errorMessage) }
    }

    override fun onBackPressed() {
        // If the password has expired we don't allow back so move the task to
        // the background.
        if (passwordExpirationHelper.isPasswordExpired())
            // The screen cannot be dismissed while the password is expired, so the whole task goes
            // to the background instead.
            moveTaskToBack(true)
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Do not allow screen capture (screenshots) or view in recents
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)

        // This must be assigned before onStart, onCreateOptionsMenu or onBackPressed run. Each of
        // them reads this lateinit field.
        passwordExpirationHelper = ChangePasswordHost(this)
        // This is read once per creation, so a change to the setting while the screen is open has
        // no effect until it is recreated.
        syncPinAndPassword = AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.SyncPINAndPassword", false)

        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.change_password_activity)

        LOG.log("Change password screen started", 4)

        findViewById<MaxToolbar>(R.id.toolbar).setTitleRes(this,
                R.string.change_password_activity_title)

        // Use the default typeface for the password fields.
        findViewById<TextInputEditText>(R.id.oldPasswordEntryBox).setTypeface(Typeface.DEFAULT)
        findViewById<TextInputEditText>(R.id.newPasswordEntryBox).setTypeface(Typeface.DEFAULT)
        findViewById<TextInputEditText>(R.id.confirmPasswordEntryBox).setTypeface(Typeface.DEFAULT)

        // If the PIN and password are synced, only allow digits to be typed.
        if (syncPinAndPassword) {
            // Setting the key listener limits typing to the digits 0-9. setRawInputType then shows
            // the phone keypad without replacing that listener, so these two calls must stay in
            // this order.
            findViewById<TextInputEditText>(R.id.oldPasswordEntryBox).let { oldPassword ->
                oldPassword.keyListener = DigitsKeyListener()
                oldPassword.setRawInputType(InputType.TYPE_CLASS_PHONE)
            }
            findViewById<TextInputEditText>(R.id.newPasswordEntryBox).let { newPassword ->
                newPassword.keyListener = DigitsKeyListener()
                newPassword.setRawInputType(InputType.TYPE_CLASS_PHONE)
            }
            findViewById<TextInputEditText>(R.id.confirmPasswordEntryBox).let { confirmPassword ->
                confirmPassword.keyListener = DigitsKeyListener()
                confirmPassword.setRawInputType(InputType.TYPE_CLASS_PHONE)
            }
        }

        // Handle key presses in the confirm password field
        findViewById<TextInputEditText>(R.id.confirmPasswordEntryBox)
                .setOnKeyListener(ConfirmKeyHandler(this, 0))

        // The Change Password button is wired here, and the confirm field's key handler above is
        // attached to the same activity.
        findViewById<MaterialButton>(R.id.changePasswordButton).setOnClickListener(ClickHandler3(this, 11))

        // The reset button listener set below replaces any click listener this helper attached,
        // because a view holds only one. It must stay after this call.
        ResetButtonsHelper.setUpButtons(this,
                findViewById<MaterialButton>(R.id.forgottenDetailsButton),
                findViewById<TextView>(R.id.forgottenDetailsText),
                findViewById<MaterialButton>(R.id.resetAccountButton))
        // Handle clicks on the password reset button
        findViewById<MaterialButton>(R.id.resetAccountButton).setOnClickListener(ViewClickDispatcher(passwordResetClickHandler, 9))
        // Handle clicks on the "Reset Account on Another Device" button
        findViewById<MaterialButton>(R.id.resetAnotherDeviceButton).setOnClickListener(ClickHandler2(this, 10))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only while the password is expired. Otherwise the toolbar shows no
        // log out action.
        if (passwordExpirationHelper.isPasswordExpired()) {
            menuInflater.inflate(R.menu.change_password_activity_menu, menu)

            // Show the log out Action Button so we always have some way to log out.
            val item = findViewById<MaxToolbar>(R.id.toolbar).menu.findItem(R.id.change_password_logout)
            logoutMenuItem = item
            item.setVisible(true)
            MenuItemHelper.setUpMenuItem(item, true,
                    this)

            item.setOnMenuItemClickListener(LogoutMenuClickHandler(this))
        }

        // This returns true even when nothing was inflated.
        return true
    }

    override fun onStart() {
        super.onStart()
        // The activity checks again every time it becomes visible and closes itself once the
        // password is no longer expired.
        if (!passwordExpirationHelper.isPasswordExpired()) {
            finish()
        }
    }

    companion object {
        // Tag used when logging.
        @JvmField val LOG = Logger2(ChangeExpiredPasswordActivity::class.java)
    }

    /** What knows the password's expiry and how it can be reset. */
    fun getPasswordManager(): ChangePasswordHost = passwordExpirationHelper
}
