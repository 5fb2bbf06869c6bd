/*
 * Registers with Koin what the chat, contact-details and message-list screens inject. A single is
 * built on first request and then shared, a factory is built anew for each request, and viewModel
 * gives one per ViewModel owner. Factories that call params.get() need the caller to pass those
 * parameters, which are read in order.
 */
package max

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The chat, contact-details and message-list screens' definitions. */
val chatModule = module {
    single { ContactsDisplay(androidContext()) }
    single { AccountManagerHolder(androidContext()) }
    single { SettingsPrefs(androidContext()) }
    single { ContactsNavigator() }
    single { ContactsViewModel() }
    single { ChatMenuActions() }
    single { PresenterHelper() }
    single { ContactAvatarHelper() }
    single { ConversationSource() }
    // Uses the caller's Context when one is passed, else the app's. Reuses an ImSettings already
    // defined in the graph, otherwise makes a new one.
    factory { params -> ContactActionPolicy(params.getOrNull<Context>() ?: androidContext(), getOrNull<ImSettings>() ?: ImSettings(androidContext())) }
    single { EmailActions(androidContext()) }
    factory { params -> ContactsStateMonitor(androidContext(), params.get()) }
    // The two params.get() calls take the passed parameters by position, first then second.
    factory { params -> PresenceStateMonitor(params.get(), params.get()) }
    single { UsageTracker(get()) }
    single { ContactDetailsViewModel() }
    single { ContactStore() }
    factory { params -> ContactDataHelperSession(params.get(), get()) }
    single { SettingsStore }
    single { RecipientStore() }
    factory { ContactResolver() }
    single { NetworkMonitor(androidContext()) }
    factory { params -> ContactChangeNotifier(androidContext(), params.get(), params.get()) }
    factory { params -> ContactMethodLookup(params.get()) }
    factory { params -> ImLookup(params.get()) }
    factory { params -> CallOrTransferHelper(params.get(), null, get()) }
    viewModel { ConversationRepository(androidContext()) }
    single { FileStore(androidContext()) }
    single { IntentDispatcher(androidContext()) }
    single { HardwareService(androidContext()) }
    single { DeliveryReportStore(get<MessageStore>() as MailboxMessageStore) }
    single { MessageAnalytics(get()) }
    factory { params -> SmsHelper(params.get()) }
    factory { params -> ForwardHelper(params.get()) }
    // The lambda looks up IMProcessorProvider on each call, so it gives null whenever no provider
    // is defined rather than failing when the repository is built.
    single { PresenceRepository(androidContext()) { getOrNull<IMProcessorProvider>()?.get() } }
    factory { params -> ImLifecycleHelper(androidContext(), params.get(), params.get()) }
    single { RosterSource }
    single { ConversationRepositoryHolder(get()) }
    single { GroupChatCreator() }
}
