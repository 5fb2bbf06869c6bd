package max

import android.app.AlarmManager
import android.app.KeyguardManager
import android.content.ClipboardManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.app.NotificationManager
import android.content.Context
import com.cysadex.engine.AnalyticsProvider
import com.cysadex.network.NetworkBroadcastReceiver
import com.cysadex.network.NetworkStateProvider
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * What AppService and its handlers (and StartupHelper's start-up checks) resolve from Koin (AppModules includes this module). The IM
 * settings and the IM intent handler join it with the chat area.
 */
object EngineModule {

    private fun notificationService(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @JvmField
    val module: Module = module {
        single { get<Context>().getSystemService(Context.ALARM_SERVICE) as AlarmManager }
        single { AppTimer() }
        single { CoroutineSettings(AppDispatchers()) }
        single { AnalyticsProvider(get()) }
        single { DeviceWebSettings(get()) }
        single { CallController(get()) }
        single { CallServiceProvider(get()) }
        single { MeetingProcessorHolder(get()) }
        single { AppNotificationManager(get()) }
        single { SettingsRefreshDispatcher() } bind SettingsRefreshListener::class
        // One for each AppService: its onDestroy cancels the observer's scope.
        factory { ContactsSyncObserver(get(), CoroutineScope(get<CoroutineSettings>().coroutineContext)) }
        single { CallStateMonitor(get(), CoroutineScope(get<CoroutineSettings>().coroutineContext)) }
        single { MessageSyncScheduler(get(), CoroutineScope(get<CoroutineSettings>().coroutineContext)) }
        single { params -> ImProcessorRef(get(), CoroutineScope(get<CoroutineSettings>().coroutineContext), params.get<Long>(), get()) }
        single { AppConfig(get()) }
        single { StartupChecker(get(), get(), StartupChecker.Statistics(get()), StartupChecker.Diagnostics()) }
        single { StartupTasks(CoroutineScope(get<CoroutineSettings>().coroutineContext)) }
        single { PermissionMonitor(get(), CoroutineScope(get<CoroutineSettings>().coroutineContext)) }
        factory { params -> AppServiceHelper(params.get<Context>(), params.get<CoroutineScope>()) }
        factory { ForegroundNotifier(get(), notificationService(get())) }
        factory { CallNotifier(get(), notificationService(get())) }
        factory { MessageNotifier(get(), notificationService(get())) }
        factory { MeetingNotifier(get(), notificationService(get())) }
        factory { VoicemailNotifier(get(), notificationService(get())) }
        single { get<Context>().getSystemService(AudioManager::class.java) }
        single { get<Context>().getSystemService(ClipboardManager::class.java) }
        single { get<Context>().getSystemService(KeyguardManager::class.java) }
        single { SecureRandom() }
        // Registered by AppService for as long as the engine runs.
        single { NetworkBroadcastReceiver() }
        factory { NetworkStateProvider(get<Context>().getSystemService(ConnectivityManager::class.java), get<Context>().getSystemService(WifiManager::class.java)) }
        single { TelephonyTypeProvider(get()) }
        single { FrontEndService() }
        single { PlatformSettings(get(), get(), get()) }
        // The SIP provisioning (PPS): the config manager (SyncManager) AppService's call handler hands its PPS
        // actions to, and the client at the branding's provisioning address (device settings).
        single { SyncManager(get(), get(), get(), get()) }
        single { PpsServerClient(get(), AppPrefs.devicePrefs) }
        single { SystemEventLogger(get()) }
        // The CDAP branding poll, and the download it makes.
        factory { params -> BrandingFetcher(params.get()) }
        factory { params -> CdapVersionRequester(get(), ServiceCoordinator(), get(), get(), get(), FileReader(), params.getOrNull(), get(), get(), get()) }
    }
}
