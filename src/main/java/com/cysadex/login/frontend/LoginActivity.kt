/*
 * Hosts the login form. onCreate configures the fields, buttons, logo and help-desk options from
 * the injected CdapStore and AppPrefs, binds the presenter's observable states to observers tied
 * to this activity, and restores the saved user id and password. Every login request passes
 * through attemptLogin, which starts the presenter only when the permission checker is satisfied;
 * otherwise it requests permissions, and onPermissionsGranted resumes the login. Failure dialogs
 * are built from the failure held in the presenter's loginFailureTracker, and every read or write
 * of that tracker here is synchronized on it. Views are looked up through a per-instance cache.
 */
package com.cysadex.login.frontend

import android.app.Dialog
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.global.frontend.LandingPageActivity
import com.cysadex.settings.frontend.AboutActivity
import com.cysadex.util.LoginPasswordTextInputLayout
import max.ActivityObserver
import max.ActivityRegistry
import max.AnalyticsEvents
import max.AppPrefs
import max.BasePermissionsFragment
import max.CallerType
import max.CdapResponse
import max.CdapStore
import max.CheckBoxListener
import max.ClickDispatcher
import max.ClickForwarder
import max.ClickRelay
import max.ContentValuesStore
import max.CredentialStore
import max.DialogActionListener
import max.DialogButtonListener
import max.DialogClickListener
import max.EulaManager
import max.setUp
import max.ForegroundTracker
import max.LegalEventType
import max.LogUtils
import max.Logger2 as Logger
import max.LoginEventObserver
import max.LoginFailedDialogListener
import max.LoginFailure
import max.LoginObserver
import max.LoginPresenter
import max.LoginState
import max.LoginStateObserver
import max.LogoutReasonDismissListener
import max.NativeTelephony
import max.PasswordEditorActionListener
import max.PasswordWatcher
import max.PermissionChecker
import max.PhoneNumberFormatter
import max.UrlClickListener
import max.UserIdWatcher
import max.ValueObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Login UI.
 */
open class LoginActivity: BasePermissionsFragment() {

    companion object {
        @JvmField val LOG = Logger(LoginActivity::class.java)

        /**
         * Builds a new [Intent] for starting the [LoginActivity].
         *
         * Copies any provided [Bundle] into the intent as extras.
         */
        fun createIntent(
                applicationContext: Context,
                extras: Bundle?)
        : Intent {
            // Explicit intent aimed at this activity. With null extras the intent carries none, so
            // the presenter's "mailboxNumber" extra reads as null.
            val intent = Intent(applicationContext, LoginActivity::class.java)
            if (extras != null) {
                intent.putExtras(extras)
            }
            return intent
        }
    }

    /**
     * Maps view id to view for findCachedView. Only non-null lookups are stored, so an id missing
     * from the layout is searched again on every call. Each activity instance has its own map,
     * which starts empty after a recreation.
     */
    private val viewCache: MutableMap<Int,View?> = mutableMapOf()
    /**
     * Koin inject is lazy, so this store is resolved on first use. It supplies the provider name,
     * logo, URLs and help-desk number read throughout this class.
     */
    val loginSettings: CdapStore by inject()
    private val telephony: NativeTelephony by inject()
    private val credentialStore: CredentialStore by inject()
    private val accountStore: ContentValuesStore by inject()
    private val notificationManager: NotificationManager by inject()
    private val foregroundTracker: ForegroundTracker by inject()
    /**
     * Koin's viewModel delegate scopes the presenter to this activity. It is built on first access
     * with the "mailboxNumber" extra of getIntent() at that moment.
     */
    val viewModel: LoginPresenter by viewModel {
        parametersOf(intent.getStringExtra("mailboxNumber"))
    }
    /**
     * Unlike the inject delegates, get resolves at construction, before onCreate. This activity is
     * passed as both parameters.
     */
    private val permissionHelper: PermissionChecker = get {
        parametersOf(this, this)
    }
    /**
     * Both listeners are created once per instance. onCreate attaches loginClickListener to the
     * login button, and attaches resetClickListener only when accountBlocked is true at that
     * point.
     */
    private val loginClickListener = ClickDispatcher(this, 18)
    private val resetClickListener = ClickForwarder(this, 14)
    /**
     * Cleared on every onCreate and not saved with instance state. While true, setFormDisabled
     * also toggles the reset button, and an ERROR_ACCOUNT_BLOCKED dialog shows the reset text.
     */
    var accountBlocked = false
    /**
     * Saved under "key failed" in onSaveInstanceState and read back in onCreate, so it survives
     * recreation.
     */
    var loginFailed = false
    /**
     * Holds only the most recent logout-reason dialog, so onStop can dismiss it.
     */
    var activeDialog: AlertDialog? = null

    /**
     * Actions to take when all permissions have been granted
     */
    final override fun onPermissionsGranted() {
        LOG.log("All permissions have been granted. Allow user to log in.", 4)
        // The login is resumed as interactive even if attemptLogin was called with false, as it is
        // for a dynamic-link login.
        viewModel.startLogin(true)
    }

    /**
     * Changes isClickable only. The isEnabled flag, which setFormDisabled drives, stays as it is,
     * and a missing button is skipped.
     */
    final override fun setPermissionRequestPending(clickable: Boolean) {
        LOG.log("Login button now clickable: $clickable", 4)
        val loginButton = findCachedView(R.id.loginButton) as MaterialButton?
        loginButton?.isClickable = clickable
    }

    override fun getScreen(): CallerType {
        // This value is also handed to PermissionChecker.handleResult in
        // onRequestPermissionsResult.
        return CallerType.LOGIN
    }

    /**
     * Shows the logout reason carried by the intent, if there is one
     */
    fun handleLogoutIntent(intent: Intent) {
        // Only a LegalEventType value is acted on. A missing extra or any other serializable type
        // is ignored.
        val maybeLogoutEvent = intent.getSerializableExtra("EXTRA_LOGOUT_REASON_NOTIFICATION")
        if (maybeLogoutEvent is LegalEventType) {
            // Removing the extra from this Intent object keeps a later call on the same object
            // from showing the dialog a second time.
            intent.removeExtra("EXTRA_LOGOUT_REASON_NOTIFICATION")
            showLogoutReasonDialog(maybeLogoutEvent)
        }
    }

    /**
     * Tells the user the reason they were logged out in a dialog
     */
    fun showLogoutReasonDialog(reason: LegalEventType) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(reason.mResId)
        // The message resource is formatted with the service provider name as its argument.
        dialogBuilder.setMessage(getString(reason.mMessageId, loginSettings.getServiceProviderName()))
        // The reason is given to both the OK listener and the dismiss listener, so either path has
        // it.
        dialogBuilder.setPositiveButton(R.string.global_OK, DialogClickListener(this, reason, 5))
                    .setOnDismissListener(LogoutReasonDismissListener(reason, this))
        activeDialog =  dialogBuilder.create()
        activeDialog?.show()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent() and the presenter's mailboxNumber keep the
        // original launch values. Only the logout reason is taken from the new intent.
        handleLogoutIntent(intent)
    }

    override fun onBackPressed() {
        LOG.userAction("Clicked 'Back' on Login")
        // Goes to the landing page if the provider has one and the user has logged in before, or
        // if the last logout was not user-driven. A missing "user_driven_logout" counts as true.
        // For example, with no landing page and user_driven_logout false, the landing page still
        // opens.
        if (((loginSettings.hasLandingPage()
                        && AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.HasLoggedIn", false)))
                || (!AppPrefs.getBoolean("user_driven_logout", true))) {
            // Go back to the landing page
            val i = Intent(this, LandingPageActivity::class.java)
            i.putExtra("IsFirstActivity", true)
            // CLEAR_TOP closes any activities above an existing LandingPageActivity in the task,
            // and finish() then removes this screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            startActivity(i)
            finish()
        } else {
            // Default back handling applies, which normally finishes this activity.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LOG.log("Create login activity, task ID $taskId", 4)
        super.onCreate(savedInstanceState)

        // Paired with the unregister in onDestroy, which is skipped during a configuration change.
        ActivityRegistry.register(this)
        // Disable screenshots of the login screen
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Must come before any findCachedView call. Until the layout is set, lookups return null,
        // although nothing is cached.
        setContentView(R.layout.login)
        val toolbar = findCachedView(R.id.login_toolbar) as MaxToolbar?
        toolbar?.let {
            toolbar.applyToolbar(
                    this,
                    R.string.login_toolbar_title
            )
        }
        getAnalytics().trackEvent("Login screen opened")

        // The settings are reset before any of their getters are read below.
        loginSettings.reset()
        accountBlocked = false

        (findCachedView(R.id.dynamicProgressBar) as ProgressBar?)?.indeterminateDrawable?.setColorFilter(
            ContextCompat.getColor(
                this,
                us.zoom.videomeetings.R.color.white
            ), PorterDuff.Mode.SRC_IN
        )
        (findCachedView(R.id.rememberPassword) as CheckBox?)?.setOnCheckedChangeListener(CheckBoxListener(this, 1))

        // A null state means a fresh launch rather than a recreation. The keyboard is kept hidden
        // only then, so a recreated screen keeps its soft-input state.
        if (savedInstanceState == null) {
            // First creation of the activity: don't pop the keyboard up
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        (findCachedView(R.id.number_entry_hint) as TextView?)
            ?.text = getString(R.string.login_phone_number_hint
                ,loginSettings.getServiceProviderName())

        // Set logo to service provider logo
        loginSettings.setLogo(findCachedView(R.id.serviceProviderLogo)
                    as ImageView?, windowManager)

        // Set logo content description
        (findCachedView(R.id.serviceProviderLogo) as ImageView?)?.contentDescription =
                getString(R.string.service_provider_image_view_contdesc, loginSettings.getServiceProviderName())

        if (savedInstanceState != null) {
            // Defaults to false if the key is absent from the saved state.
            loginFailed = savedInstanceState.getBoolean("key failed", false)
        }

        (findCachedView(R.id.userIdLayout) as TextInputLayout?)?.editText?.nextFocusDownId = R.id.passwordBox

        // With email login, the hint and input type change to accept an email address. Otherwise
        // the layout's own settings stay.
        if (loginSettings.allowsEmailLogin()) {
            (findCachedView(R.id.userIdLayout) as TextInputLayout?)?.setHint(R.string.login_phone_number_or_email_placeholder)
            (findCachedView(R.id.userIdLayout) as TextInputLayout?)?.editText?.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        (findCachedView(R.id.passwordBoxLayout) as LoginPasswordTextInputLayout?)?.editText?.typeface = Typeface.DEFAULT
        (findCachedView(R.id.passwordBoxLayout) as LoginPasswordTextInputLayout?)?.editText
            ?.setOnEditorActionListener(PasswordEditorActionListener(this))

        // When PIN and password are synced, the password field accepts only the digits 0–9 through
        // DigitsKeyListener(). setRawInputType shows a phone keypad without replacing that
        // listener, and the PIN hint and the remember-PIN label are used.
        if (AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.SyncPINAndPassword",
                        false)) {
            (findCachedView(R.id.passwordBoxLayout) as LoginPasswordTextInputLayout?)?.editText?.keyListener = DigitsKeyListener()
            (findCachedView(R.id.passwordBoxLayout) as LoginPasswordTextInputLayout?)?.editText
                    ?.setRawInputType(InputType.TYPE_CLASS_PHONE)
            (findCachedView(R.id.passwordBoxLayout) as LoginPasswordTextInputLayout?)?.editText?.setHint(R.string.login_pin_placeholder)

            (findCachedView(R.id.rememberPassword) as CheckBox?)?.setText(R.string.login_remember_pin)
        }


        // Set button click handlers
        (findCachedView(R.id.loginButton) as MaterialButton).setOnClickListener(loginClickListener)
        if (accountBlocked) {
            (findCachedView(R.id.resetAccountButton) as MaterialButton).setOnClickListener(resetClickListener)
        }

        // The logout reason from the launching intent is shown once the views exist.
        handleLogoutIntent(intent)

        // Observers are registered after the form is configured, so their callbacks act on fully
        // set-up views.
        viewModel.loginState.observe(this, LoginObserver(this, 0))
        viewModel.loginResult.observe(this, LoginStateObserver(this, 0))
        viewModel.loginRequest.observe(this, LoginEventObserver(this, 0))
        viewModel.userId.observe(this, ActivityObserver(this, 1))
        viewModel.password.observe(this, ValueObserver(this, 3))
        viewModel.progressState.observe(this, LoginObserver(this, 1))
        viewModel.dialogState.observe(this, LoginStateObserver(this, 1))
        viewModel.navigationState.observe(this, LoginEventObserver(this, 1))

        val url = loginSettings.getActivationUrl()
        val btn = findCachedView(R.id.activateServiceButton) as TextView?
        if (url != null && url.isNotEmpty()) {
            btn?.setOnClickListener(UrlClickListener(this, url))
        } else {
            btn?.visibility = View.GONE
        }

        // Any of these three views may be null if it is missing from the layout, since each cast
        // is nullable.
        EulaManager.setUp(this
                , findCachedView(R.id.forgottenDetailsButton) as MaterialButton?
                , findCachedView(R.id.forgottenDetailsText) as TextView?
                , findCachedView(R.id.resetAccountButton) as MaterialButton?
        )

        val phoneHelpDeskUrl = loginSettings.getHelpdeskNumber()
        // An empty help-desk number means the help-desk option is not offered at all.
        val helpDeskSupported = phoneHelpDeskUrl.isNotEmpty()
        // There are three cases. With a number and telephony, the call button is shown and the
        // no-telephony text hidden. With a number but no telephony, the button is hidden and the
        // text shows the number. With no number, both are hidden.
        if (helpDeskSupported && telephony.isTelephonyAvailable()) {
            LOG.log("Give option to call helpdesk", 4)
            (findCachedView(R.id.phoneHelpdeskButton) as MaterialButton?)
                    ?.setOnClickListener(ClickRelay(this,14))
            (findCachedView(R.id.phoneHelpdeskNoTelephonyText) as TextView?)
                    ?.visibility = View.GONE
        } else if (helpDeskSupported) {
            LOG.log("Helpdesk number but no telephony", 4)
            (findCachedView(R.id.phoneHelpdeskButton) as MaterialButton?)?.visibility = View.GONE
            (findCachedView(R.id.phoneHelpdeskNoTelephonyText) as TextView?)
                    ?.text = getString(R.string.login_phone_helpdesk_no_telephony_text, phoneHelpDeskUrl)
        } else {
            LOG.log("Phone helpdesk link not supported - hiding", 4)
            (findCachedView(R.id.phoneHelpdeskButton) as MaterialButton?)?.visibility = View.GONE
            (findCachedView(R.id.phoneHelpdeskNoTelephonyText) as TextView?)?.visibility = View.GONE
        }

        (findCachedView(R.id.userIdLayout) as TextInputLayout?)
            ?.editText?.addTextChangedListener(UserIdWatcher(this))

        (findCachedView(R.id.passwordBoxLayout) as LoginPasswordTextInputLayout?)
            ?.editText?.addTextChangedListener(PasswordWatcher(this))

        val accountValues = getAccountValues()
        // Uses the "_id" of the stored account that matches the presenter's mailbox number, or -1
        // when there is none.
        viewModel.accountId = if (accountValues != null) accountValues.getAsLong("_id") else -1L

        // Initialise the user Id
        val userId: String? = viewModel.userId.value
        // A user id already held by the presenter, as after recreation, wins. Otherwise the stored
        // account's "number" is used, or "" if there is no account.
        val initialUserId: String = if (userId != null) userId else getAccountValues()
                ?.getAsString("number") ?: ""

        (findCachedView(R.id.userId) as TextInputEditText?)?.setText(initialUserId)

        // Initialise the password
        val previousPasswordUser: String? =
                AppPrefs.getString("saved mailbox", true)
        val savedAccountValues = getAccountValues()
        // The saved password is restored only when the saved mailbox equals this account's number.
        // With no account the comparison is against "". For example, "12345" against account
        // "12345" restores it, a different saved value blanks the field, and null leaves the
        // password alone.
        if (previousPasswordUser ==
                (if (savedAccountValues != null) savedAccountValues.getAsString("number") else "")) {
            // The saved password belongs to this user, so restore it
            val password =
                    credentialStore.getString("commppassword")
            // Ticks remember-password, because a stored password implies it was chosen before.
            viewModel.rememberPassword.value  = true
            viewModel.setPassword(password)
        } else if (previousPasswordUser != null) {
            // A different mailbox number was saved, so leave the password blank
            LOG.log("New mailbox number - set password text blank", 4)
            viewModel.setPassword("")
        }

        // Put the cursor in the password field if only that field is editable
        val failureTracker = viewModel.loginFailureTracker
        // This check uses the same lock on the tracker as createLoginFailedDialog and onResume.
        // INIT means no login attempt has started.
        val loginStarted = synchronized(failureTracker) { failureTracker.state != LoginState.INIT }
        if (!loginStarted) {
            val userIdField = (findCachedView(R.id.userIdLayout)
                    as TextInputLayout?)?.editText
            // Focus moves to the password only when no login has started, the user id field is
            // disabled and the password field is enabled.
            if (userIdField != null && !userIdField.isEnabled) {
                val pwField = (findCachedView(R.id.passwordBoxLayout)
                        as LoginPasswordTextInputLayout?)?.editText
                if (pwField != null && pwField.isEnabled) {
                    (findCachedView(R.id.passwordBoxLayout) as LoginPasswordTextInputLayout)
                            .editText?.requestFocus()
                }
            }
        }

        var subscriber: String? = null
        val password: String?
        val hasPlatformIntegration = intent.hasExtra("DYNAMIC_LINK_ANDROID_ID_KEY")
        // Subscriber and password are read only when the intent has the dynamic-link id extra.
        // Without it both stay null and the main screen is shown.
        if (hasPlatformIntegration) {
            subscriber = intent.getStringExtra("DYNAMIC_LINK_SUBSCRIBER_KEY")
            password = intent.getStringExtra("DYNAMIC_LINK_PASSWORD_KEY")
        } else {
            password = null
        }
        if (subscriber != null && subscriber.isNotEmpty()) {
            viewModel.setPhoneNumber(subscriber)
            // The number is masked before it reaches the log.
            LOG.log("Phone number received from dynamic link, pre filling phone number input, phone number = "
                    + PhoneNumberFormatter.mask(subscriber), 4)
        }

        if (password != null && password.isNotEmpty()) {
            LOG.log("Password received from dynamic link, starting login immediately", 4)
            viewModel.setPassword(password)
            // With a dynamic-link password, the dynamic screen replaces the main one and login is
            // attempted as non-interactive. It still passes the permission check.
            showDynamicLoginScreen(true)
            attemptLogin(false)
        } else {
            showDynamicLoginScreen(false)
        }
    }

    fun getAccountValues(): ContentValues? {
        // A null mailbox number returns null without querying the store.
        val mailboxNumber = viewModel.mailboxNumberText
        return when (mailboxNumber) {
            null -> null
            else -> accountStore.getAccount(mailboxNumber)
        }
    }

    fun setFormDisabled(disabled: Boolean) {
        (findCachedView(R.id.passwordBoxLayout) as LoginPasswordTextInputLayout?)?.editText?.isEnabled = !disabled
        (findCachedView(R.id.userIdLayout) as TextInputLayout?)?.editText?.isEnabled = !disabled
        (findCachedView(R.id.loginButton) as MaterialButton?)?.isEnabled = !disabled
        (findCachedView(R.id.rememberPassword) as CheckBox?)?.isEnabled = !disabled
        // The reset button is touched only while the account is marked blocked. The other four
        // controls are always toggled together.
        if (accountBlocked) {
            (findCachedView(R.id.resetAccountButton) as MaterialButton?)?.isEnabled = !disabled
        }
    }

    fun attemptLogin(interactive: Boolean) {
        LOG.userAction("Clicked Login")
        // With missing permissions nothing starts now. Once they are all granted,
        // onPermissionsGranted starts the login.
        if (hasPermissions(permissionHelper)) {
            viewModel.startLogin(interactive)
        } else {
            requestMissingPermissions(permissionHelper)
        }
    }

    /** Logs in as the login button does (attemptLogin). */
    fun startLogin(interactive: Boolean) = attemptLogin(interactive)

    /**
     * Shows either the dynamic login screen or the main login screen
     */
    fun showDynamicLoginScreen(show: Boolean) {
        (findCachedView(R.id.main_screen_root) as RelativeLayout?)?.visibility =
                if (!show) View.VISIBLE else View.GONE
        (findCachedView(R.id.dynamic_login_screen_root) as RelativeLayout?)?.visibility =
                if (!show) View.GONE else View.VISIBLE
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.login_menu,
                menu)

        // Programmatically set the intent for the About Menu Item
        menu.findItem(R.id.login_menu_about).intent = Intent(this, AboutActivity::class.java)
        return true
    }

    public final override fun onCreateDialog(id: Int): Dialog? {
        LOG.log("Create dialog $id", 4)
        // Dialogs managed by id are created once and reused until removeDialog, so the failure
        // text is fixed when the dialog for that id is first built. Ids 1 and 2 share the failure
        // dialog, 20 is a non-cancellable progress dialog, and any other id goes to super.
        return when (id) {
            1 -> createLoginFailedDialog()
            2 -> createLoginFailedDialog()
            20 -> {
                val dialog = ProgressDialog(this)
                dialog.setMessage(getString(R.string.please_wait))
                dialog.setCancelable(false)
                dialog
            }
            else -> super.onCreateDialog(id)
        }
    }

    fun createLoginFailedDialog(): Dialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.login_failed_title)
        builder.setIcon(R.drawable.alert_dialog_icon)

        // Count this dialog and take the failure it reports
        val failureTracker = viewModel.loginFailureTracker
        // The dialog count is incremented and the current failure read in one locked step, so both
        // refer to the same failure.
        val loginFailure: LoginFailure? = synchronized(failureTracker) {
            failureTracker.dialogCount++
            failureTracker.failure
        }

        // Any failure that is not a LoginError, including null, yields -1, which later selects the
        // LoginMessage text.
        val errorId = if (loginFailure is LoginFailure.LoginError) loginFailure.messageId
                else -1
        var error: String? = loginSettings.getNotConfiguredError()

        // A not-configured error uses the settings' own message and adds an upgrade button when an
        // upgrade URL exists. If that message is null, the else branch uses the string resource
        // instead.
        if (errorId == R.string.ERROR_NOT_CONFIGURED && error != null) {
            LOG.log("Attempt to login to account that does not allow use of app", 4)
            val emailToMXHebFallback = loginSettings.getUpgradeUrl()
            if (emailToMXHebFallback != null) {
                builder.setNeutralButton(R.string.login_upgrade, DialogClickListener(this, emailToMXHebFallback, 6))
            }
        } else {
            when (errorId) {
                -1 -> error = (loginFailure as? LoginFailure.LoginMessage)?.message
                R.string.ERROR_ACCOUNT_BLOCKED -> {
                    builder.setTitle(R.string.account_blocked_title)
                    // Shows the reset text only when this activity has marked the account blocked.
                    // Otherwise the resource text is used.
                    error = if (accountBlocked)
                                getString(R.string.account_blocked_reset_text)
                            else getString(errorId)
                }
                else -> error = getString(errorId)
            }

            val maybeCreateAccountHebFallback = loginSettings.getDetailsUrl()
            // The details button appears only for the three server errors, and only when a details
            // URL exists. For ERROR_SERVER_BUSY with a null URL, no button is added.
            val canCreateAccount =
                maybeCreateAccountHebFallback != null &&
                ((errorId == R.string.ERROR_SERVER_UNAVAILABLE_ERROR) ||
                        (errorId == R.string.ERROR_SERVER_ERROR) ||
                        (errorId == R.string.ERROR_SERVER_BUSY))
            if (canCreateAccount) {
                builder.setNeutralButton(R.string.details,
                        DialogButtonListener(this, maybeCreateAccountHebFallback!!, 6))
            }
        }

        // A missing phone number or email gets its own title, whichever branch produced the text.
        if (getString(R.string.login_missing_phone_number) == error ||
                getString(R.string.login_missing_phone_number_or_email) == error) {
            builder.setTitle(R.string.login_no_phone_number)
        }

        // Display the reason for the failure to the user.
        builder.setMessage(error)

        // Track the error message
        AnalyticsEvents.track(getAnalytics(), "Login failed", "Reason", error)

        val dialog: AlertDialog
        builder.setPositiveButton(R.string.global_OK, DialogActionListener(this, 4))
        builder.setOnCancelListener(LoginFailedDialogListener(this))
        dialog = builder.create()
        // The tracker itself receives the dismiss event. It is set on the built dialog rather than
        // on the builder.
        dialog.setOnDismissListener(viewModel.loginFailureTracker)
        return dialog
    }

    override fun onDestroy() {
        // All three managed dialog ids are removed, so none of them is kept with the destroyed
        // activity.
        removeDialog(20)
        removeDialog(1)
        removeDialog(2)

        // During a configuration change the registration stays in place.
        if (!isChangingConfigurations) {
            ActivityRegistry.unregister(this)
        }

        super.onDestroy()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.logValue("Permissions ", PermissionChecker.describeResults(permissions, grantResults), LOG)
        // Results are passed on with this screen's CallerType once they have been logged.
        PermissionChecker.handleResult(permissionHelper, getScreen())
    }

    final override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Written before super, so the flag is in the bundle the framework saves.
        savedInstanceState.putBoolean("key failed", loginFailed)
        super.onSaveInstanceState(savedInstanceState)
    }

    final override fun onResume() {

        super.onResume()

        // Recorded on every resume, so the tracker follows this screen whenever it returns to the
        // foreground.
        foregroundTracker.setForegroundActivity(this)

        val login = viewModel
        val cdapFailure = login.cdapConnection.lastResponse as? CdapResponse.Failure
        // Only a Failure response flagged accountBlocked triggers the popup. A success, any other
        // failure or no response does nothing.
        val cdapFailed = cdapFailure != null && cdapFailure.accountBlocked
        if (cdapFailed){
            LoginPresenter.LOG.log("Account is blocked, show error popup", 4)
            val failureTracker = login.loginFailureTracker
            // The same lock as the other tracker accesses, so a dialog being built reads either
            // the old failure or AccountBlocked, never a partial update.
            synchronized(failureTracker) {
                failureTracker.failure = LoginFailure.AccountBlocked
            }
            login.showLoginError(true) // show dialog
        }

        val whyLogout = viewModel.logoutReason
        // -1 means no pending reason. Any other value is used as an index into
        // LegalEventType.values(), so it must lie between 0 and the entry count minus 1.
        if (whyLogout != -1) {
            showLogoutReasonDialog(LegalEventType.values()[whyLogout])
            // The "logout reason foreground" preference is cleared once the dialog has been shown.
            AppPrefs.putBoolean("logout reason foreground", false)
        }
    }

    final override fun onStop() {
        super.onStop()

        // Dismiss the logout reason dialog so that it doesn't leak
        if (activeDialog != null && activeDialog!!.isShowing) {
            // The dismissal runs only while the dialog is showing. The reference itself is kept.
            activeDialog!!.dismiss()
        }
    }

    /**
     * Used to find views - Stores them in a collection for faster
     * look-up on subsequent requests for the same view.
     */
    open fun findCachedView(id: Int): View? {
        var cacheView: View? = viewCache[id]
        // On the first request for an id, findViewById runs and a non-null result is stored. Later
        // requests for that id return the stored view without searching the hierarchy.
        if (cacheView == null) {
            cacheView = findViewById(id)
            if (cacheView != null) viewCache[id] = cacheView
        }
        return cacheView
    }

    /** Places the helpdesk call on the phone's own dialer. */
    fun getNativeTelephony(): NativeTelephony = telephony
}
