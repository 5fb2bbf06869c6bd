package max

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Behind ChooseCallingModeActivity (the calling mode / business SIM choice after login): the
 * contacts sync switch, the account's settings (the active additional identity), the device's
 * SIMs, the native voice setting the calling settings read (CallingModeViewModel.KEY_NATIVE_VOICE)
 * and the store it is written to, and the follow-up actions queued for the user.
 */
class ViewModel(
    @JvmField val context: Context,
    @JvmField val contactsManager: ContactsManager,
    @JvmField val settingsRepository: CallingRepository.Store,
) : androidx.lifecycle.ViewModel(), KoinComponent {

    @JvmField
    val accountManager = AccountSettings()

    /** The account's settings as the screen reaches them (accountManager.accountPrefs). */
    class AccountSettings {
        @JvmField
        val accountPrefs = SettingsStore
    }

    /** The device's active SIMs; none when the phone state may not be read. */
    val availableSims: List<SubscriptionInfo>
        get() = try {
            context.getSystemService(SubscriptionManager::class.java)?.activeSubscriptionInfoList ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        }

    fun isNativeVoiceEnabled(): Boolean = AppPrefs.getBoolean(CallingModeViewModel.KEY_NATIVE_VOICE, false)

    @JvmField
    val pendingActions = PendingActions()

    /** Feature flags (as the settings pages name them, e.g. IcmOptionsFragment.getFeatureFlag) queued for the user's attention, kept as one mask. */
    class PendingActions {
        fun add(flag: Long) = AppPrefs.putLong(KEY, AppPrefs.getLong(KEY, 0L) or flag)

        companion object {
            const val KEY = "pending actions"
        }
    }

    companion object {
        @JvmField
        val LOG = Logger2(ViewModel::class.java)
    }
}

/** Forgets the additional identity (business number) in use for calls. */
fun SettingsStore.clearAdditionalIdentities() = clearActiveIdentity()

/** Sends the app's in-app broadcasts (LocalBroadcastManager), which the app's ActionBroadcastReceivers hear. */
class BroadcastSender(private val context: Context) {
    fun send(intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}

/** Keeps the screen the app's log is written from (attached as the screen is created). */
class ExportedLogger private constructor() {
    private var screen: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        screen = WeakReference(activity)
        LOG.log("Attached " + activity.javaClass.simpleName, 4)
    }

    companion object {
        private val LOG = Logger2(ExportedLogger::class.java)

        @JvmStatic
        val instance = ExportedLogger()
    }
}

/** The screens shown once after login go on through ActivityNavigator (openMainScreen = navigate). */
typealias NavigationHelper = ActivityNavigator

/** Analytics2's static event helpers. */
typealias AnalyticsHelper = Analytics2

/** The runtime permissions a screen asks for. */
typealias PermissionRequest = Permission

/** The app's analytics, for screens built on MaxActivity (BaseActivity has its own). */
fun MaxActivity.getAnalytics(): Analytics2 = get()
