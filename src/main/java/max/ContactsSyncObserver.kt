package max

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Watches the phone's address book (AppService registers contentObserver on
 * ContactsContract.Data once the contacts permission is granted) and, on each change, syncs and
 * tells the ContactsObservers added to it.
 */
class ContactsSyncObserver(val context: Context, val scope: CoroutineScope) : ContactsObserver {

    private val observers = CopyOnWriteArraySet<ContactsObserver>()

    /** The number of contacts the last sync found, or -1 before the first one. */
    @Volatile
    var contactCount: Int = -1
        private set

    val contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            ContactsObserver.log.write("Contacts changed", 4)
            scope.launch { syncContacts() }
        }
    }

    fun add(observer: ContactsObserver) {
        observers.add(observer)
    }

    fun remove(observer: ContactsObserver) {
        observers.remove(observer)
    }

    /** Reads the address book again and tells the observers. */
    suspend fun syncContacts() {
        val count = try {
            context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                arrayOf(ContactsContract.Contacts._ID), null, null, null)?.use { it.count } ?: 0
        } catch (e: SecurityException) {
            ContactsObserver.log.write("No contacts permission: $e", 5)
            return
        }
        ContactsObserver.log.write("syncContacts: $count contacts", 4)
        contactCount = count
        onContactsUpdated()
    }

    override fun onContactsUpdated() {
        for (observer in observers) {
            observer.onContactsUpdated()
        }
    }
}
