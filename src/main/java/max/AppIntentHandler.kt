package max

import android.app.Service
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The handlers AppService hands each family of intents to: calls and SIP (callHandler), meetings,
 * IM, the cellular phone state (none on a device without telephony), the account database for
 * message syncs and the contacts observer for the contacts permission.
 */
class AppIntentHandler(val service: Service,
                       val deviceWebSettings: DeviceWebSettings,
                       val callServiceProvider: CallServiceProvider,
                       val messageSyncScheduler: MessageSyncScheduler,
                       val imSettings: ImSettings,
                       val settingsRefreshListener: SettingsRefreshListener) : KoinComponent {

    val callManagerProvider: CallServiceProvider = callServiceProvider

    val callHandler = CallIntentHandler(callServiceProvider, settingsRefreshListener)

    val meetingHandler = MeetingIntentHandler(service)

    val imHandler: IMIntentHandler = get()

    val phoneStateHandler: CallStateMonitor? =
        if (service.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) get() else null

    val databaseHelper: MailboxDatabaseHelper = get<AccountsManager>().database()

    val contactsObserver: ContactsSyncObserver = get()

    init {
        // Logged in already (the service restarted): follow the phone state from now on.
        if (Session.isLoggedIn()) {
            phoneStateHandler?.start()
        }
    }

    companion object {
        @JvmField
        val log = Logger2(AppIntentHandler::class.java)
    }
}
