package max

import android.app.Activity
import android.content.ContentValues
import android.database.DatabaseUtils
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.LoginActivity
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.util.LoginPasswordTextInputLayout
import java.lang.ref.WeakReference

// The login screen's listeners and observers. Several are the app's kind-switch classes under the
// names the login screen uses for them.

/** Click kinds of ClickHandler2 (14: the login screen's password reset). */
typealias ClickForwarder = ClickHandler2

/** Click kinds of ClickHandler3 (14: the login screen's call to the help desk). */
typealias ClickRelay = ClickHandler3

/** Observer kinds of LiveDataObserver2 (1: the login screen's user id). */
typealias ActivityObserver = LiveDataObserver2

/** The app's foreground tracker (the login screen tells it which activity is in front). */
typealias ForegroundTracker = com.cysadex.common.ForegroundTracker

/** Observers by kind; 3 puts the presenter's password into the login screen's password field. */
fun ValueObserver(target: Any, kind: Int): ValueObserver = object : ValueObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val activity = target as LoginActivity
                val password = value as String?
                val field = (activity.findCachedView(R.id.passwordBoxLayout) as LoginPasswordTextInputLayout?)?.editText
                // Only a different text is written, so typing is not echoed back into the field.
                if (field != null && password != null && field.text?.toString() != password) {
                    field.setText(password)
                }
            }
        }
    }
}

/** The login screen's form state: 0 enables or disables the form, 1 shows or hides the wait dialog. */
class LoginObserver(private val target: Any, private val kind: Int) : ValueObserver {
    override fun onChanged(value: Any?) {
        val activity = target as LoginActivity
        val on = value == true
        when (kind) {
            0 -> activity.setFormDisabled(!on)
            else -> if (on) activity.showDialog(20) else activity.removeDialog(20)
        }
    }
}

/** The remember-password option: 0 shows or hides it, 1 ticks or clears it. */
class LoginStateObserver(private val target: Any, private val kind: Int) : ValueObserver {
    override fun onChanged(value: Any?) {
        val activity = target as LoginActivity
        val checkBox = activity.findCachedView(R.id.rememberPassword) as CheckBox? ?: return
        when (kind) {
            0 -> checkBox.visibility = if (value == false) View.GONE else View.VISIBLE
            else -> checkBox.isChecked = value == true
        }
    }
}

/** 0: the failed-login dialog is to show; 1: the login succeeded, go on with this intent. */
class LoginEventObserver(private val target: Any, private val kind: Int) : ValueObserver {
    override fun onChanged(value: Any?) {
        val activity = target as LoginActivity
        when (kind) {
            0 -> if (value == true) {
                activity.loginFailed = true
                activity.showDialog(1)
            }
            else -> if (value is Intent) {
                activity.startActivity(value)
                activity.finish()
            }
        }
    }
}

/** Hands the typed user id to the presenter. */
class UserIdWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        if (activity.viewModel.mailboxNumber.value != text) activity.viewModel.setMailboxNumber(text)
    }
}

/** Hands the typed password to the presenter. */
class PasswordWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        if (activity.viewModel.password.value != text) activity.viewModel.setPassword(text)
    }
}

/** The keyboard's done/go key on the password field logs in. */
class PasswordEditorActionListener(private val activity: LoginActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || enter) {
            activity.attemptLogin(true)
            return true
        }
        return false
    }
}

/** Opens [url] in the browser. */
class UrlClickListener(private val context: Context, private val url: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** The logout reason was seen: it is not shown again. */
class LogoutReasonDismissListener(private val reason: LegalEventType, private val activity: LoginActivity) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        LoginActivity.LOG.log("Logout reason dialog dismissed: $reason", 4)
        activity.viewModel.logoutReason = -1
        AppPrefs.remove("logout reason foreground", false)
        activity.activeDialog = null
    }
}

/** The failed-login dialog was cancelled: as its OK button, the form is usable again. */
class LoginFailedDialogListener(private val activity: LoginActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        LoginActivity.LOG.info("Cancelled 'Login Failed' dialog")
        activity.viewModel.setLoginFailedDialogVisible(false)
        activity.viewModel.setAwaitingLogin(false)
    }
}

/** Check box kinds; 1: the login screen's remember-password option. */
class CheckBoxListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            1 -> {
                val activity = target as LoginActivity
                activity.viewModel.rememberPassword.value = isChecked
                if (!isChecked) activity.viewModel.clearSavedCredentials()
            }
        }
    }
}

/**
 * Dialog button kinds: 3 opens the settings from the default-orientation dialog, 4 is OK on the
 * failed-login dialog.
 */
class DialogActionListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            3 -> {
                val activity = target as Activity
                BaseOrientationActivity.log.info("Clicked 'Go to settings' on 'Set default orientation' dialog")
                dialog?.dismiss()
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }
            4 -> {
                // OK on the failed-login dialog: the dialog is built anew for the next failure.
                val activity = target as LoginActivity
                LoginActivity.LOG.info("Clicked 'OK' on 'Login Failed' dialog")
                activity.removeDialog(1)
                activity.viewModel.setLoginFailedDialogVisible(false)
                activity.viewModel.setAwaitingLogin(false)
            }
            else -> DialogButtonListener(target, kind).onClick(dialog, which)
        }
    }
}

/** The login screen's dialog buttons with an argument: 5 closes the logout reason, 6 opens a URL. */
fun DialogClickListener(target: Any, arg: Any, kind: Int): DialogInterface.OnClickListener =
    DialogInterface.OnClickListener { dialog, _ ->
        when (kind) {
            6 -> (target as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(arg as String)))
            else -> dialog.dismiss()
        }
    }

/** As DialogClickListener: the failed-login dialog's details button opens its URL (kind 6). */
fun DialogButtonListener(target: Any, arg: Any, kind: Int): DialogInterface.OnClickListener =
    DialogClickListener(target, arg, kind)

/** The activities alive, so the app can reach or close them. */
object ActivityRegistry {
    private val activities = mutableListOf<WeakReference<Activity>>()

    @JvmStatic
    @Synchronized
    fun register(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    @JvmStatic
    @Synchronized
    fun unregister(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    @JvmStatic
    @Synchronized
    fun all(): List<Activity> = activities.mapNotNull { it.get() }
}

/** Logging helpers. */
object LogUtils {
    /** Logs [prefix] followed by [value] at info level. */
    @JvmStatic
    fun logValue(prefix: String, value: Any?, log: Logger2) = log.log(prefix + value, 4)

    /** Logs the two texts joined at info level. */
    @JvmStatic
    fun logJoined(first: String, second: String, log: Logger2) = log.log(first + second, 4)
}

/** Analytics events with one property. */
class AnalyticsEvents {
    /** The voicemail screens' events. */
    object Voicemail {
        const val FORWARD_NO_NETWORK = "VM forward no network"
    }

    /** The last events of one kind kept for the diagnostic log (oldest dropped past [capacity]). */
    class RecentEvents(@JvmField val name: String, private val capacity: Int = 20) {
        private val items = ArrayDeque<String>()

        @Synchronized
        fun record(entry: String) {
            if (items.size == capacity) {
                items.removeFirst()
            }
            items.addLast(entry)
            log.log("$name: $entry", 4)
        }

        @Synchronized
        fun entries(): List<String> = items.toList()
    }

    companion object {
        private val log = Logger2(AnalyticsEvents::class.java)

        /** The calls that failed to be made, with their SIP status. */
        @JvmField
        val FAILED_CALLS = RecentEvents("Failed calls")

        @JvmStatic
        fun track(analytics: Analytics2, name: String, key: String, value: Any?) =
            Analytics2.track(analytics, name, key, value)

        /** A call for the log: its SIP call id, masked. */
        fun describe(sipCallId: String?): String = "Call " + PhoneNumberFormatter.redactPhoneNumber(sipCallId)
    }
}

/** The stored accounts: rows of the mailbox database's mailboxes table, by mailbox number. */
class ContentValuesStore(private val accountsManager: AccountsManager) {
    fun getAccount(mailboxNumber: String): ContentValues? {
        val cursor = accountsManager.database().getDatabase()
            .query("mailboxes", null, "number = ?", arrayOf(mailboxNumber), null, null, "_id", "1")
            ?: return null
        cursor.use {
            if (!it.moveToFirst()) return null
            val values = ContentValues()
            DatabaseUtils.cursorRowToContentValues(it, values)
            return values
        }
    }
}

/**
 * The login screen's help for forgotten details: the password reset screen when the
 * provider offers password reset, else the provider's forgotten-details page, else
 * nothing. The reset-account button shows only while the account is blocked.
 */
fun EulaManager.Companion.setUp(
    activity: com.cysadex.login.frontend.LoginActivity,
    forgottenDetailsButton: android.view.View?,
    forgottenDetailsText: android.view.View?,
    resetAccountButton: android.view.View?
) {
    val usingReset = AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.UsingPasswordReset", false)
    val url = AppPrefs.devicePrefs.getString(BrandingUrlType.FORGOTTEN_DETAILS.key + ".default", null)
    if (usingReset) {
        forgottenDetailsButton?.setOnClickListener(ClickHandler2(activity, 14))
    } else if (!url.isNullOrEmpty()) {
        forgottenDetailsButton?.setOnClickListener(UrlClickListener(activity, url))
    } else {
        forgottenDetailsButton?.visibility = android.view.View.GONE
        forgottenDetailsText?.visibility = android.view.View.GONE
    }
    resetAccountButton?.visibility =
        if (activity.accountBlocked) android.view.View.VISIBLE else android.view.View.GONE
}
