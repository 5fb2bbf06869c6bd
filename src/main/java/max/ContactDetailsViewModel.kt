package max

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Finds the app's contacts (the DisplayContact table with the numbers and chat addresses of their
 * rows) for the contact, chat and meeting screens. The reads run on the IO dispatcher.
 */
class ContactDetailsViewModel : KoinComponent {

    /** The contact a details screen shows, once startLoadingData has read it (null: not found). */
    val contact = MutableLiveData<ContactInfo?>()

    private suspend fun allContacts(): List<ContactInfo> = withContext(Dispatchers.IO) {
        val database = get<DatabaseProvider>().open()
        database.displayContactDao().getAll().map { ContactInfo.from(it, database.rawContactDao().getByDisplayContactId(it.id)) }
    }

    /**
     * The contacts with this address: a chat address (compared without case, any "xmpp:" prefix
     * dropped) or a number (compared by its digits).
     */
    /** Every contact of the app's contact book. */
    suspend fun getContacts(): List<ContactInfo> = allContacts()

    suspend fun findContacts(address: String): List<ContactInfo> {
        val bare = address.removePrefix("xmpp:").removePrefix("tel:")
        val digits = bare.filter { it.isDigit() }
        val isNumber = digits.isNotEmpty() && bare.all { it.isDigit() || it in "+-() ." }
        return allContacts().filter { contact ->
            contact.chatAddress.equals(bare, ignoreCase = true) ||
                (isNumber && contact.numbers.any { it.filter { c -> c.isDigit() } == digits })
        }
    }

    /** The chat addresses of the contacts with this address (itself first when it is one). */
    suspend fun resolveChatAddresses(address: String): List<String> =
        findContacts(address).mapNotNull { it.chatAddress }.distinct()

    /** The chat addresses (JIDs) of a contact. */
    fun jids(contact: ContactInfo): List<String> = listOfNotNull(contact.chatAddress?.takeIf { it.isNotEmpty() })

    /** Reads the contact with this id into contact. */
    suspend fun startLoadingData(contactId: String) {
        val found = withContext(Dispatchers.IO) {
            val database = get<DatabaseProvider>().open()
            database.displayContactDao().get(contactId)?.let {
                ContactInfo.from(it, database.rawContactDao().getByDisplayContactId(it.id)).apply {
                    photo = rawContacts.orEmpty().firstNotNullOfOrNull { row -> database.rawContactDao().getPhoto(row.uid) }
                }
            }
        }
        contact.postValue(found)
    }
}
