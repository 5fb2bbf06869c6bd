package max

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cysadex.cp.SonicNet_724.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onClose
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The contacts sync's definitions: the repositories, the phone book access under the
 * app's account type, the SyncWorker the sync adapter runs, and ContactsManager. It takes
 * DatabaseProvider, CommPortalService, AppDispatchers and FeatureFlags from the app's other modules.
 */
@JvmField
val contactsModule = module {
    single { SaveBlocker() }
    single { Settings(androidContext()) }
    single { NativeContacts(androidContext().contentResolver, androidContext().getString(R.string.account_type)) }
    single { ContactsRepository(get<DatabaseProvider>().open(), get(), get(), get(), get()).also { repository ->
        val display = ContactsDisplay(androidContext())
        repository.isAccountShown = { type -> display.isAccountTypeShown(type) }
    } }
    single { SyncRepository(get<DatabaseProvider>().open(), get(), get(), get(), get()) }
    single { ContactsManager(get<DatabaseProvider>().open(), get(), get()) }
    factory { SyncWorker(get(), get(), get()) }
    // The contact screens' helpers (jobs 24-28).
    single { PhoneNumberFormatter() }
    // Hears the contacts settings screen's account choice from the app's start.
    single { NativeAccountsReceiver(getKoin()).also { it.register(androidContext()) } } withOptions {
        createdAtStart()
        onClose { it?.unregister() }
    }
    // Hears the phone-book sync's requests (contacts access granted at set-up) from the app's start.
    single { (ScheduleFactory.INSTANCE.invoke(this, it) as ContactSyncReceiver).also { it.register(androidContext()) } } withOptions {
        createdAtStart()
        onClose { it?.unregister() }
    }
    // The phone book's changes, a second after the last, reach the native-changes receiver, which
    // syncs them.
    single { NativeContactsChangedReceiver(get(), get(), get()).also { it.register(androidContext()) } } withOptions {
        createdAtStart()
        onClose { it?.unregister() }
    }
    single(named("phoneBookChanges")) {
        val context = androidContext()
        ContactChangeNotifier(context, object : ContactChangeListener {
            override fun onContactChanged() = LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("com.cysadex.cp.SonicNet_724.ANDROID_CONTACTS_CHANGED")).let { }
        }, 1000).also { it.register() }
    } withOptions {
        createdAtStart()
        onClose { it?.unregister() }
    }
    factory { params -> MeetingHelper(params.getOrNull<android.content.Context>() ?: androidContext(), null, null) }
}
