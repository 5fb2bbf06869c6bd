package max

import android.provider.ContactsContract
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A simple entry for a contact, including the contact's name, contact ID (if there is one),
 * and flag indicating if there are multiple contacts with the same display name.
 */
data class SimpleContactEntry(
    val displayName: String?,
    val contactId: String? = null,
    val multipleContacts: Boolean = false) {
    /**
     * The companion is a KoinComponent so that the static factory can call get() without an
     * instance.
     */
    companion object: KoinComponent {
        fun fromRosterEntry(uri: String, defaultName: String?): SimpleContactEntry {
            // Look up the contacts matching this address.
            val contacts = runBlocking { get<ContactDetailsViewModel>().findContacts(uri) }
            // multipleContacts is false here even when several contacts match. The secondary
            // constructor sets it to true.
            return if (contacts.isNotEmpty()) {
                // We always display the first Contact, even if there are multiple.
                SimpleContactEntry(
                    get<ContactAddressMapper>().getDisplayName(contacts),
                    contacts.first().contactId,
                    false)
            } else {
                // Fallback to the default name if we have one, if not we have to leave it blank.
                SimpleContactEntry(defaultName)
            }
        }
    }

    /**
     * Construct an entry for a display name shared by multiple contacts.
     */
    constructor(displayName: String) : this(displayName, null, true)

    /**
     * Columns queried for a contact.
     */
    object ContactQueryColumns {
        // @JvmField exposes PROJECTION to Java as a plain static field rather than through a
        // getter.
        @JvmField
        val PROJECTION = arrayOf(
            ContactsContract.Contacts._ID,
            "name",
            "user")
    }
}
