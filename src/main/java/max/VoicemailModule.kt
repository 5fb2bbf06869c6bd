package max

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The mailbox lists' and the forward-voicemail screen's definitions. They take MessageStore,
 * AppDispatchers, ContactsNavigator, AccountStore, CommPortalService and RecipientStore from the
 * app's other modules.
 */
@JvmField
val voicemailModule = module {
    single { MessageMapper() }
    single { FeatureSettings() }
    single { ContactMatcher(androidContext()) }
    single { StatusService() }
    single { SessionService() }
    single { SocialNetworkDetails(getOrNull<ImSettings>() ?: ImSettings(androidContext())) }
    single { ScreenModel() }
    single { NotifierCore() }
    single { InitState() }
    single { MessageCoroutineDispatcher() }
    // The lists ask it whether the account's features are on (signed in).
    single<LoginState> { LoginState.INIT }
    factory { params -> SyncTask(params.get(), params.get()) }
    factory { params -> SyncRunner(params.get()) }
    factory { params -> MessagesHelper(params.get()) }
    factory { params -> ForwardViewModel(params.get()) }
}
