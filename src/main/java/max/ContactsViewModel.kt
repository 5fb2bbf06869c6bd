package max

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The contacts lists' data: the filter the user chose, and the favourite contacts it lets through. */
class ContactsViewModel : KoinComponent {

    /** Set by the lists (on the main thread); each value runs their queries again. */
    val contactsFilter = MutableLiveData<ContactsFilter>()

    /** The contacts marked favourite, by name, read again each time the app's contacts tables change. */
    fun favourites(filter: ContactsFilter): LiveData<List<Contact>> = liveData(Dispatchers.IO) {
        val database = get<DatabaseProvider>().open()
        database.displayContactDao().liveAll().asFlow().collect { all ->
            emit(all.filter { it.isFavourite && (!filter.onlyWithNumbers || it.hasPhoneNumber) }
                .sortedBy { it.displayName.lowercase() }
                .map { ContactInfo.from(it, database.rawContactDao().getByDisplayContactId(it.id)).contact })
        }
    }
}
