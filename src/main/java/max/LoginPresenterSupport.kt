package max

import android.accounts.Account
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Patterns
import androidx.work.WorkManager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.IMProvider
import com.cysadex.network.CommPortalService
import com.cysadex.network.ServerResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import java.io.IOException

/** "Yes" or "No", as analytics properties give a flag. */
object YesNo {
    @JvmStatic
    fun of(value: Boolean): String = if (value) "Yes" else "No"
}

/** Whether a login name is an email address rather than a phone number. */
object AddressCheck {
    @JvmStatic
    fun isEmail(name: String?): Boolean = name != null && Patterns.EMAIL_ADDRESS.matcher(name).matches()
}

/** The app's log files (in its files directory unless absolute), deleted when another user logs in. */
object LogFiles {
    @JvmField
    val LOG = Logger2(LogFiles::class.java)

    @JvmField
    val FILE_NAMES = arrayOf("logfile.txt")
}

/** File helpers for Java callers. */
object FileUtils {
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()
}

/** Tags of the app's background work. Every job the app schedules carries ALL. */
object WorkTag {
    const val ALL = "com.cysadex.cp.SonicNet_724.work"
}

/** Clears what the previous login left in the process: the CommPortal session. */
class SessionCleaner : KoinComponent {
    fun reset() {
        getKoin().getOrNull<CommPortalService>()?.cookie = null
    }
}

/** The device's own details the login screen may ask about. */
class DeviceManager(private val context: Context) {
    fun getModel(): String = android.os.Build.MODEL ?: ""
}

/** Values kept on the device alone (not per user), dropped when another user logs in. */
class LocalStore {
    fun clear() {
        AppPrefs.remove("saved mailbox", true)
        AppPrefs.remove("im_address", true)
    }
}

/**
 * Who the delivery reports of sent messages went to (report_recipients in reportrecipients.db), by
 * message: number, name and status.
 */
class ReportRecipientStore(context: Context) : SQLiteOpenHelper(context, "reportrecipients.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE report_recipients (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER, number TEXT, name TEXT, status INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getDatabase(): SQLiteDatabase = writableDatabase

    companion object {
        @JvmField
        val LOG = Logger2(ReportRecipientStore::class.java)
    }
}

/**
 * Wipes the previous user's data when another account logs in: accounts, logs, voicemail, call
 * history, chats, contacts, scheduled work, notifications and stored settings.
 */
class DataCleaner(@JvmField val context: Context) : KoinComponent {
    @JvmField val accountManager = AccountsManager.AccountManagerWrapper(AccountManager.get(context))
    @JvmField val contactSettings: AppPrefs = AppPrefs
    @JvmField val contactSync = ContactSync()
    @JvmField val voicemailStore = VoicemailWiper()
    @JvmField val historyStore = HistoryWiper()
    @JvmField val messageStore = ChatWiper()
    @JvmField val contactStore = ContactWiper()
    @JvmField val workScheduler = WorkCanceller()
    @JvmField val settingsStore = SettingsWiper()
    @JvmField val imStore = ImWiper()
    @JvmField val callList = CallLogStore(context)
    @JvmField val notificationStore = NotificationWiper()
    @JvmField val reportRecipients = ReportRecipientStore(context)
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Stops the contact sync of the app's account. */
    inner class ContactSync {
        fun cancel() {
            android.content.ContentResolver.cancelSync(null, android.provider.ContactsContract.AUTHORITY)
        }
    }

    inner class VoicemailWiper {
        fun deleteAll() {
            getKoin().getOrNull<MessageStore>()?.reset()
        }
    }

    inner class HistoryWiper {
        fun clear() {
            callList.getDatabase().delete(CallLogStore.TABLE, null, null)
        }
    }

    inner class ChatWiper {
        fun clear() {
            IMProvider.clear(context)
        }
    }

    /** The app's own contacts (the Room database). */
    inner class ContactWiper {
        fun clear() {
            scope.launch { get<DatabaseProvider>().open().clearAllTables() }
        }
    }

    inner class WorkCanceller {
        fun cancel(tag: String) {
            WorkManager.getInstance(context).cancelAllWorkByTag(tag)
        }
    }

    /** The user's own settings store. */
    inner class SettingsWiper {
        fun clear() {
            AppPrefs.lazyUserPrefs.value.edit().clear().apply()
        }
    }

    inner class ImWiper {
        fun wipe() {
            getKoin().getOrNull<ImAccount>()?.clearAccount()
        }
    }

    inner class NotificationWiper {
        fun clearAll() {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }
    }
}

/**
 * Logs in to CommPortal with a number (or email address) or a known mailbox and the password,
 * reporting progress and the outcome through the session. On success the account is the app's
 * account on the device.
 */
class LoginService(private val context: Context) : KoinComponent {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun loginWithNumber(outboundProxy: String?, number: String, password: String, session: LoginSession) =
        login(number, password, session)

    /** Logs in to the stored mailbox [mailboxId]: its number is the CommPortal user. */
    fun loginWithMailbox(outboundProxy: String?, mailboxId: Long, password: String, session: LoginSession) =
        login(get<AccountsManager>().database().getDatabase().query("mailboxes", arrayOf("number"), "_id = ?",
            arrayOf(mailboxId.toString()), null, null, null).use { if (it.moveToFirst()) it.getString(0) else "" }, password, session)

    private fun login(name: String, password: String, session: LoginSession) {
        session.post(LoginState.InProgress)
        scope.launch {
            val state = try {
                val commPortal = get<CommPortalService>()
                commPortal.login(name, password)
                // The account is the subscriber's number, also when the login was by email address.
                val number = commPortal.subscriberNumber ?: name
                val accountManager = AccountManager.get(context)
                val account = Account(number, AppPrefs.ACCOUNT_TYPE)
                if (accountManager.getAccountsByType(AppPrefs.ACCOUNT_TYPE).none { it.name == number }) {
                    // The messages sync signs in with the account's password.
                    accountManager.addAccountExplicitly(account, password, null)
                }
                storeMailbox(number)
                storePasswordExpiry(commPortal.passwordExpiry)
                // The features the account may use, as the tabs and feature checks read them.
                ClassOfServiceUpdater(context).update()
                AppPrefs.putString(CallScreenModel.USERNAME_KEY, name, true)
                LegalDocs.setState(LegalDocs.STATE_LOGGED_IN)
                // The receivers that serve a signed-in user go on, as App's start turns them on for one.
                get<AppServices>().enableServices(true)
                // Android syncs the account's contacts (ContactsSyncService) with the server's address book.
                ContentResolver.requestSync(account, ContactsContract.AUTHORITY, Bundle())
                // The engine fetches the SIP provisioning with the CommPortal password (PpsConfigManager.onCommPortalLogin).
                ServiceLauncher.start(context, android.content.Intent(context, com.cysadex.engine.AppService::class.java)
                    .setAction(SyncManager.ACTION_LOGGED_IN).putExtra("user_name", name).putExtra("password", password))
                LoginState.LoggedIn
            } catch (e: ServerResponseException) {
                LOG.log("Login refused: HTTP ${e.code}", 5)
                refusal(e)
            } catch (e: IOException) {
                LOG.log("Login failed: $e", 5)
                LoginState.Error(R.string.ERROR_NETWORK_ERROR)
            }
            session.post(state)
        }
    }

    /** The mailbox row of the account (number, CommPortal host and customization), added when new. */
    private fun storeMailbox(number: String) {
        val accounts = get<AccountsManager>()
        if (get<ContentValuesStore>().getAccount(number) != null) {
            return
        }
        val values = android.content.ContentValues()
        values.put("number", number)
        values.put("host", accounts.config().commPortalHost())
        values.put("cust", accounts.config().commPortalCustomization())
        accounts.mailboxStore.insert(values)
        accounts.refresh()
    }

    /**
     * Keeps the password's expiry as the server reported it (an expired password then leads to the
     * change screen) and starts the daily reminder's checks; none reported, none kept.
     */
    private fun storePasswordExpiry(expiry: Long?) {
        if (expiry == null) {
            AppPrefs.remove(ChangePasswordHost.PASSWORD_EXPIRY_TIME_KEY, false)
            return
        }
        AppPrefs.putLong(ChangePasswordHost.PASSWORD_EXPIRY_TIME_KEY, expiry)
        AppPrefs.putBoolean(ChangePasswordHost.AGED_KEY, true)
        com.cysadex.login.expiration.PasswordExpirationWorker.SCHEDULER.scheduleNextCheck(context)
    }

    /** What a refused login tells the user: by the server's error code, else by the HTTP status. */
    private fun refusal(e: ServerResponseException): LoginState {
        val error = try {
            org.json.JSONObject(e.body ?: "").optString("error")
        } catch (x: org.json.JSONException) {
            ""
        }
        return when {
            error == "accountBlocked" -> LoginState.Error(R.string.ERROR_ACCOUNT_BLOCKED)
            error == "notConfigured" -> LoginState.Error(R.string.ERROR_NOT_CONFIGURED)
            e.code == 401 || e.code == 403 -> LoginState.Error(R.string.login_failed_credentials)
            else -> LoginState.Error(R.string.ERROR_SERVER_ERROR)
        }
    }

    companion object {
        private val LOG = Logger2(LoginService::class.java)
    }
}
