package max

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The app's CommPortal mailbox: its row in the mailbox database, kept in line with the configured
 * CommPortal host and customization, and with the app's Android account. The row is read again
 * (refresh) when it is saved, when the accounts change, and every hour while the app runs.
 */
class AccountsManager(val context: Context) : OnAccountsUpdateListener {

    private val helper = MailboxDatabaseHelper(context)

    val mailboxStore = MailboxStore(helper)

    /** Where listeners on mailbox changes register: the mailbox store. */
    val observers = Observers()

    /** Refreshes when the mailbox row is saved. */
    val observer: () -> Unit = { refresh() }

    val poller = Poller()

    val prefs: Lazy<Preferences> = lazy { AppPrefs }

    /** The refresh in progress, if any. */
    @Volatile
    var syncTask: Future<*>? = null

    @Volatile
    var terminated = false

    /** The mailbox as last read, null when there is none. */
    @Volatile
    var mailbox: ContentValues? = null
        private set

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun database(): MailboxDatabaseHelper = helper

    fun accountManagerWrapper(): AccountManagerWrapper = AccountManagerWrapper(AccountManager.get(context))

    fun config(): Config = Config()

    /** Reads the mailbox row again, off the calling thread. */
    fun refresh() {
        if (terminated) {
            return
        }
        syncTask = executor.submit {
            mailbox = mailboxStore.load()
            log.write("Mailbox " + (if (mailbox == null) "not set" else "read"), 4)
        }
    }

    override fun onAccountsUpdated(accounts: Array<out Account>?) {
        val ours = accounts?.count { it.type == AppPrefs.ACCOUNT_TYPE } ?: 0
        log.write("Accounts updated, $ours of this app", 4)
        refresh()
    }

    class AccountManagerWrapper(@JvmField val accountManager: AccountManager) {
        fun getAccounts(type: String): Array<android.accounts.Account> = accountManager.getAccountsByType(type)

        fun removeAccount(account: android.accounts.Account) {
            accountManager.removeAccountExplicitly(account)
        }
    }

    inner class Observers {
        fun register(listener: () -> Unit) = mailboxStore.register(listener)

        fun unregister(listener: () -> Unit) = mailboxStore.unregister(listener)
    }

    /** Refreshes every POLL_PERIOD_MS on the main thread's handler between start() and stop(). */
    inner class Poller : Runnable {
        private val handler = Handler(Looper.getMainLooper())

        fun start() {
            handler.removeCallbacks(this)
            handler.postDelayed(this, POLL_PERIOD_MS)
        }

        fun stop() {
            handler.removeCallbacks(this)
        }

        override fun run() {
            refresh()
            handler.postDelayed(this, POLL_PERIOD_MS)
        }
    }

    /**
     * The CommPortal the app is configured for: a developer override (see dev_overrides_prefs),
     * else the host of the branding's access URL; the customization only as an override. Null
     * where nothing is configured.
     */
    inner class Config {
        fun commPortalHost(): String? {
            val override = AppPrefs.getString(HOST_OVERRIDE_KEY, "", false)
            if (override.isNotEmpty()) {
                return override
            }
            val accessUrl = AppPrefs.getString(ACCESS_URL_KEY, "", false)
            return if (accessUrl.isEmpty()) null else Uri.parse(accessUrl).encodedAuthority
        }

        fun commPortalCustomization(): String? =
            AppPrefs.getString(CUSTOMIZATION_OVERRIDE_KEY, "", false).ifEmpty { null }
    }

    companion object {
        @JvmField
        val log = Logger2(AccountsManager::class.java)

        const val HOST_OVERRIDE_KEY = "com.cysadex.cp.SonicNet_724.CommPortalHost"
        const val CUSTOMIZATION_OVERRIDE_KEY = "com.cysadex.cp.SonicNet_724.CommPortalCustomization"
        const val ACCESS_URL_KEY = "com.cysadex.cp.SonicNet_724.AccessUrl.default"
        private const val POLL_PERIOD_MS = 60 * 60 * 1000L
    }
}
