package max

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.cysadex.common.ForegroundTracker
import com.cysadex.main.frontend.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.Closeable

// What the login screens' base (LoginActivityBase) resolves and calls.

/** The account manager of the app's accounts. */
class AccountManagerInjector(private val owner: KoinComponent) : () -> AccountsManager.AccountManagerWrapper {
    override fun invoke() = owner.get<AccountsManager>().accountManagerWrapper()
}

/** The CDAP store: the service provider chosen and its branding. */
class LoginSessionInjector(private val owner: KoinComponent) : () -> CdapStore {
    override fun invoke() = owner.get<CdapStore>()
}

class PreferencesInjector(private val owner: KoinComponent) : () -> PrefStore {
    override fun invoke() = owner.get<PrefStore>()
}

class AccountStateInjector(private val owner: KoinComponent) : () -> EulaManager {
    override fun invoke() = owner.get<EulaManager>()
}

/** The service providers the app can log in to (the CDAP store's list). */
class ServiceProviderRegistryInjector(private val owner: KoinComponent) : () -> CdapStore {
    override fun invoke() = owner.get<CdapStore>()
}

class MeetingStateInjector(private val owner: KoinComponent) : () -> CallServiceProvider {
    override fun invoke() = owner.get<CallServiceProvider>()
}

class MailboxStoreInjector(private val owner: KoinComponent) : () -> CallScreenModel {
    override fun invoke() = owner.get<CallScreenModel>()
}

class MailboxDatabaseInjector(private val owner: KoinComponent) : () -> MailboxRepository {
    override fun invoke() = owner.get<MailboxRepository>()
}

class EulaDialogHelperInjector(private val owner: KoinComponent) : () -> EventReporter {
    override fun invoke() = owner.get<EventReporter>()
}

/** Whether the app's services are ready for a login screen; not before the first run is over. */
interface ServiceStatus {
    fun isReady(): Boolean
}

/** The work a login screen starts, cancelled when the screen is destroyed. */
class SubscriptionManager {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}

object ScopeUtils {
    @JvmStatic
    fun cancel(scope: CoroutineScope) = scope.cancel()
}

/** The mailboxes table of the mailbox database, and the app's accounts that go with it. */
class MailboxRepository(private val accountsManager: AccountsManager) {

    @JvmField
    val dao = Dao()

    inner class Dao {
        /** The current mailbox (the first one stored), as a cursor on its row. */
        fun queryCurrentMailbox(): Cursor? =
            accountsManager.database().getDatabase().query("mailboxes", null, null, null, null, null, "_id", "1")
    }

    fun getAccountManager(): AccountsManager.AccountManagerWrapper = accountsManager.accountManagerWrapper()

    companion object {
        @JvmField
        val LOG = Logger2(MailboxRepository::class.java)
    }
}

/** Opens the signed-in app ([screen]), on the tab asked for. */
class MailboxLauncher {

    fun launch(activity: Activity, tab: DialerTab?, extras: Bundle?, data: Uri?) {
        val intent = Intent(activity, screen())
        extras?.let { intent.putExtras(it) }
        if (tab != null) {
            intent.putExtra("TabId", tab)
        }
        intent.data = data
        LOG.log("Launch main screen on tab $tab", 4)
        activity.startActivity(intent)
    }

    companion object {
        private val LOG = Logger2(MailboxLauncher::class.java)

        /** Set for a meetings-only account (by its class of service); removed at logout. */
        const val STANDALONE_MEETING_KEY = "standalone accession meeting"

        /**
         * The signed-in app's screen: the meetings screen for a meetings-only account, else the
         * calling mode choice while none has been made (it sets ".ConfiguredBusinessSim"; an account
         * that must be set up again loses it), else the main screen.
         */
        @JvmStatic
        fun screen(): Class<out Activity> = when {
            AppPrefs.getBoolean(STANDALONE_MEETING_KEY, false) -> com.cysadex.meeting.frontend.StandaloneMeetingActivity::class.java
            !AppPrefs.getBoolean(".ConfiguredBusinessSim", false) -> com.cysadex.login.frontend.ChooseCallingModeActivity::class.java
            else -> MainActivity::class.java
        }

        /** launch with no extras and no data (bits of mask name the defaulted arguments). */
        @JvmStatic
        fun launchDefault(launcher: MailboxLauncher, activity: Activity, tab: DialerTab?, mask: Int) {
            launcher.launch(activity, tab, null, null)
        }
    }
}

/** Reports an analytics event that needs the user's attention logged (such as a EULA update). */
class EventReporter(private val analytics: Analytics2) {

    fun report(event: String, properties: Map<String, *>?, important: Boolean) {
        Logger2(EventReporter::class.java).log("Event: $event", if (important) 5 else 4)
        analytics.track(event, properties)
    }

    object Defaults {
        @JvmStatic
        fun report(reporter: EventReporter, event: String, properties: Map<String, *>?, important: Boolean,
                   mask: Int, marker: Any?) = reporter.report(event, properties, important)
    }
}

object CloseableUtils {
    /** Closes, keeping a failure of the close behind the error already being thrown, if any. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) {
            return
        }
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
        }
    }
}

object StringMatcher {
    @JvmStatic
    fun matches(expected: String?, actual: String?): Boolean = expected == actual

    @JvmStatic
    fun startsWith(text: String?, prefix: String, ignoreCase: Boolean): Boolean =
        text?.startsWith(prefix, ignoreCase) ?: false
}

/** Logs a value between two fixed parts, e.g. "Entered SIM number '" + value + "'". */
object LogFormat {
    @JvmStatic
    fun logQuoted(prefix: String, value: String?, suffix: String, log: Logger2, level: Int) =
        log.log(prefix + value + suffix, level)
}

object StringIndexKt {
    /** text.endsWith(suffix, ignoreCase); a null suffix never matches. */
    @JvmStatic
    fun endsWith(text: String, suffix: String?, ignoreCase: Boolean): Boolean =
        suffix != null && text.endsWith(suffix, ignoreCase)

    /** text.indexOf(sub, start, ignoreCase) (bits of mask name the defaulted arguments). */
    @JvmStatic
    fun indexOf(text: String, sub: String, start: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(sub, start, ignoreCase)

    /** text.lastIndexOf(char) (bits of mask name the defaulted arguments: start index, ignoreCase). */
    @JvmStatic
    fun lastIndexOf(text: String, char: Char, startIndex: Int, mask: Int): Int =
        if (mask and 2 != 0) text.lastIndexOf(char) else text.lastIndexOf(char, startIndex)

    @JvmStatic
    fun contains(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** text.split(delimiters) (bits of mask name the defaulted arguments: ignoreCase, limit). */
    @JvmStatic
    fun split(text: String, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, limit = if (mask and 4 != 0) 0 else limit)
}

object LongLogHelper {
    @JvmStatic
    fun logWithLong(message: String, value: Long, log: Logger2, level: Int) = log.log(message + value, level)
}

/** The class name of the last screen started, the splash screen left out. */
object ActivityTracker {
    @JvmField
    @Volatile
    var lastActivityName: String? = null

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/**
 * While registered, a login screen hears when the app comes back to the front, as when the user
 * returns from the invite email: a login link the screen was opened with is read again.
 */
class ForegroundListener(private val activity: Activity) : ForegroundTracker.ForegroundListener, KoinComponent {

    fun register() = get<ForegroundTracker>().addListener(this)

    fun unregister() = get<ForegroundTracker>().removeListener(this)

    override fun onForeground() {
        LOG.log("Back in the foreground on ${activity.javaClass.simpleName}", 4)
    }

    override fun onBackground() {}

    companion object {
        private val LOG = Logger2(ForegroundListener::class.java)
    }
}

/**
 * The user's stored credentials (such as the CommPortal password, commppassword), kept in the
 * app's private credentials file.
 */
class CredentialStore(context: Context) {

    private val prefs = context.getSharedPreferences("credentials", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    /** The password the user logs in with, null when none is stored. */
    fun current(): String? = getString(PASSWORD_KEY)

    companion object {
        const val PASSWORD_KEY = "commppassword"
    }
}

/** The meeting links the app is opened with, read as the join screen reads them ([MeetingParams]). */
class MeetingLink {

    class Parser {
        fun parse(intent: Intent?): MeetingParams? = intent?.let { MeetingParams.PARSER.parse(it) }
    }

    companion object {
        @JvmField
        val PARSER = Parser()
    }
}

/** Joins the meeting a link names, in place of the user's current meeting when there is one. */
class MeetingJoiner(
    /** Shows the user why a join could not go ahead. */
    @JvmField val errorNotifier: MessageDisplayer
) {
    @JvmField
    val logger = Logger2(MeetingJoiner::class.java)

    fun checkAndJoin(activity: Activity, current: MeetingSession, callback: JoinMeetingCallback) {
        logger.log("Asked to join a linked meeting (current meeting: ${current.meetingId})", 4)
        callback.onJoin()
    }
}

/** Opens the join screen for the link a login screen was launched with. */
class JoinMeetingCallback(
    private val joiner: MeetingJoiner,
    private val activity: Activity,
    private val current: MeetingSession,
    private val intent: Intent,
    private val loggedIn: Boolean,
    private val mailboxes: CallScreenModel,
    private val isFirstActivity: Boolean
) {
    fun onJoin() {
        joiner.logger.log("Open the join screen (logged in: $loggedIn)", 4)
        val join = Intent(Intent.ACTION_VIEW, intent.data, activity, com.cysadex.meeting.frontend.JoinMeetingActivity::class.java)
        activity.startActivity(join)
        if (isFirstActivity) {
            activity.finish()
        }
    }
}
