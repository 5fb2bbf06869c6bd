package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The contacts sync's definitions (job 5): the repositories, the phone book access under the
 * app's account type, the SyncWorker the sync adapter runs, and ContactsManager. It takes
 * DatabaseProvider, CommPortalService, AppDispatchers and FeatureFlags from the app's other modules.
 */
@JvmField
val contactsModule = module {
    single { SaveBlocker() }
    single { Settings(androidContext()) }
    single { NativeContacts(androidContext().contentResolver, androidContext().getString(R.string.account_type)) }
    single { ContactsRepository(get<DatabaseProvider>().open(), get(), get(), get(), get()) }
    single { SyncRepository(get<DatabaseProvider>().open(), get(), get(), get(), get()) }
    single { ContactsManager(get<DatabaseProvider>().open(), get(), get()) }
    factory { SyncWorker(get(), get(), get()) }
    single { ContactsDisplay(androidContext()) }
    single { AccountManagerHolder(androidContext()) }
    single { SettingsPrefs(androidContext()) }
    single { ContactsNavigator() }
    single { ContactsViewModel() }
    single { ChatMenuActions() }
    single { PresenterHelper() }
    single { ContactAvatarHelper() }
    single { ConversationSource() }
    factory { params -> ContactActionPolicy(params.getOrNull<Context>() ?: androidContext(), getOrNull<ImSettings>() ?: ImSettings(androidContext())) }
    single { EmailActions(androidContext()) }
    factory { params -> ContactsStateMonitor(androidContext(), params.get()) }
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
    single { PresenceRepository(androidContext()) { getOrNull<IMProcessorProvider>()?.get() } }
}
