package max

import android.app.Activity
import android.content.Context
import com.cysadex.call.frontend.ServiceProvider
import com.cysadex.network.CommPortalApi
import com.cysadex.network.CommPortalService
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the call screens, the dial pad, the call history and the click-to-dial screens resolve
 * from Koin. It joins AppModules' list with the calls area.
 */
object CallsModule {
    @JvmField
    val module: Module = module {
        single { FeatureConfig() }
        single { CallingModeConfig() }
        single { CallRatingSettings() }
        single { CallRatingManager(get()) }
        single { CallRatingEngine(get()) }
        single { CallIdSource() }
        single { CallStatusSource() }
        single { EventLogger(get()) }
        single { Tracker(get()) }
        single { TimeSource() }
        single { CallAnalytics(get()) }
        single { CallerNameRepository(get()) }
        single { ContactAddressMapper(get()) }
        single { ContactLookup(get()) }
        single { ContactNameFormatter() }
        single { ContactRepository() }
        single { ClientSettings() }
        single { ParticipantsProvider() }
        single { CallLogViewModel(get()) }
        single { CallLogActions() }
        single { MissedCallNotifier(get()) }
        single { MessageHelper(get()) }
        single { NetworkStatusLazy() }
        single { ServiceProvider() }
        single { CallManager() }
        single { ChatSender() }
        single { AccountService() }
        single { ProfileSettings(get()) }
        single { PresenceModel() }
        single { NumberCleaner() }
        single { NumberFormatter(get()) }
        single { CallManagerClient(get(), getOrNull() ?: CommPortalService(CommPortalApi(), JsonParser(), AppPrefs.devicePrefs)) }
        factory { params -> NumberHelper(params.get<Context>()) }
        factory { params -> SmsCapabilityProvider(params.get<Context>()) }
        factory { params -> CallLogActionHandler(params.get<Context>()) }
        factory { params -> CallLogPrefsLazy(params.get(), params.get()) }
        factory { params -> PasswordHelperLazy(params.get()) }
        factory { params -> CallScreenState(params.get<Activity>()) }
    }
}
