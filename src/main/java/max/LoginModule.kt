/*
 * Registers the objects the start screens (splash, login, main) resolve from Koin. A `single`
 * entry is built once, on first request, and shared from then on. A `factory` entry is built anew
 * on each request. A `viewModel` entry is scoped to the screen that asks for it. Each `get()`
 * inside an entry resolves another registration at creation time, so the order of entries does not
 * matter.
 */
package max

import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import com.cysadex.network.CommPortalApi
import com.cysadex.network.CommPortalService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/** What the start screens (splash, login, main) resolve from Koin (AppModules includes this module). */
object LoginModule {

    @JvmField
    val module: Module = module {
        single { StartupHistory(get()) }
        single { SessionManager() }
        single { CdapUpdateStore() }
        single { RecipientNameFormatter() }
        // The one ImHelper instance is also what callers get when they ask for ImSettings.
        single { ImHelper(get()) } bind ImSettings::class
        single { AppDispatchers() }
        single { FreshInstallPrefs() }
        single { WhatsNewPrefs(get()) }
        single { KeyValueStore(get()) }
        single { TabBadgeModel(get(), get()) }
        factory { UiPreferences() }
        // The first parameter must be passed, while the second is optional and becomes null when
        // absent.
        factory { params -> PermissionChecker(params.get(0), params.values.getOrNull(1)) }
        factory { params -> LocationPermissionsHelper(params.get(0), params.get(1), get(), get()) }
        single { LocationRequestHolder(get()) }
        single { MessageRepository() }
        factory { PreferenceStore(get()) }
        single { EmergencyPrefs() }
        single { ActivityNavigator(get()) }
        factory { params -> LoginViewModel(params.get(0)) }
        single { CdapStore(get()) }
        single { ContentValuesStore(get()) }
        single { PasswordResetSender() }
        single { OverlaySettingsRepository(get()) }
        factory { NetworkStatus(get()) }
        single { CdapClient(get()) }
        // The untyped params.get() takes the type from CdapListFetcher's first constructor
        // parameter.
        factory { params -> CdapListFetcher(params.get(), get(), get()) }
        single { PrefStore(get()) }
        single { CallScreenModel() }
        single { MailboxRepository(get()) }
        single { MailboxLauncher() }
        single { EventReporter(get()) }
        single { CredentialStore(get()) }
        single { MessageDisplayer(androidContext()) }
        single { MeetingJoiner(get()) }
        factory { SubscriptionManager() }
        single { CarrierDetails(get()) }
        // The config objects here are built inline, so this manager gets its own ClientConfig, not
        // the shared one registered below.
        single { OverlayPermissionManager(get(), get(), OverlayConfig(), ClientConfig(get())) }
        single { Dependencies() }
        // The same ClientConfig instance answers requests for AnalyticsClient.
        single { ClientConfig(get()) } bind AnalyticsClient::class
        // ImAccount wraps its own AccountStore, built from the Context that get() resolves, not
        // the AccountStore single further down.
        single { ImAccount(AccountStore(android.accounts.AccountManager.get(get()))) }
        single { ImLoginStore(get()) }
        single { IMProcessorProvider(get(), get()) }
        single { MeetingTracker(get()) }
        single { TaskScheduler(get()) }
        single { IMIntentHandler(get(), get(), get(), get(), get()) }
        viewModel { MeetingViewModel() }
        viewModel { params ->
            val context = androidContext()
            // The presenter's second argument is an optional parameter from the caller, and
            // several collaborators are built fresh for each presenter.
            LoginPresenter(context, params.getOrNull(), get(), get(), get(), get(), get(), get(), get(),
                SessionCleaner(), DeviceManager(context), AppPrefs, CredentialStore(context), DataCleaner(context),
                LoginService(context), get(), context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        }
        // This resolves the ViewModel registered further down and passes in its availableSims.
        viewModel { ConfigureBusinessSimViewModel(get(), get<ViewModel>().availableSims) }
        single { LatestEventTimeStore() }
        single { RatingHelper(androidContext()) }
        single { PpsDataHolder(androidContext()) }
        single { CallLogStore(androidContext()) }
        single { LocalBroadcaster(androidContext()) }
        single { NativeTelephony(androidContext(), get()) }
        single { FeatureFlags(androidContext().getSystemService(ConnectivityManager::class.java), androidContext().getSystemService(WifiManager::class.java)) }
        single { androidContext().getSystemService(android.app.NotificationManager::class.java) }
        single { androidContext().getSystemService(PowerManager::class.java) }
        // A single CommPortalService means a session cookie set by one user of it is seen by every
        // other.
        single { CommPortalService(CommPortalApi(), JsonParser(), AppPrefs.devicePrefs) }
        single { OtpRequester(get()) }
        single { AccountStore(android.accounts.AccountManager.get(androidContext())) }
        single { ChatManager() }
        single { PinningViewModel() }
        single { Connector() }
        viewModel { ViewModel(androidContext(), get(), get<CallingRepository>().store) }
        single { BroadcastSender(androidContext()) }
    }
}
