package max

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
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
        single { ContactFilter(get()) }
        single { MissedCallRecorder(get()) }
        single { AudioRouteManager(get()) }
        single { RegistrationState(get()) }
        single { DisplayNameResolver(get()) }
        single { BitmapCache() }
        single { get<Context>().getSystemService(SensorManager::class.java) }
        // What the call's statistics poller reports to: the call followed by the call screens.
        single<CallStateListener> {
            val calls = get<CallManager>()
            object : CallStateListener {
                override fun setHeld(callId: Int, held: Boolean) { calls.currentCallTracker()?.takeIf { it.callId == callId }?.setHeld(held) }
                override fun setMuted(callId: Int, muted: Boolean) { calls.currentCallTracker()?.takeIf { it.callId == callId }?.setMuted(muted) }
                override fun setRecording(callId: Int, recording: Boolean) {}
                override fun setSpeaker(route: Int) {}
                override fun setVideoEnabled(callId: Int, enabled: Boolean) {}
                override fun setVolume(volume: Int) {}
            }
        }
        single<CallLookup> { CallsInterfaceImpl(get(), get(), get()) }
        single { CallViewModel(get(), CrmSettings(get())) }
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
        // Where call jumps and pulls go (the call pull screen; the logout reads its click-to-dial call).
        single { CallJumpTargetProvider() }
        // Whether the call screen's jump may go now (BaseCallActivity.doCallJump).
        single { JumpPolicy() }
        // The in-call overlay: a new one each time it is shown (its owner, started with the app, decides when).
        factory { InCallOverlay(get(), CallSettings(), get()) }
        factory { params -> MessageViewModel(params.get()) }
        single { FavouritesViewModel() }
        single { InCallOverlayManager(get(), get(), get(), get()) }
    }
}
