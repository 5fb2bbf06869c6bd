package max

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone

/** Maps contacts to the addresses and labels the app shows for them. */
class ContactAddressMapper(private val context: Context) {

    /**
     * The addresses a text to the contact can go to by SMS: each of its phone numbers, keyed by
     * the number's digits (so one number written two ways is listed once), in the contact's order.
     */
    fun smsAddresses(contact: ContactInfo): HashMap<String, String> {
        val addresses = LinkedHashMap<String, String>()
        for (number in contact.numbers.ifEmpty { listOfNotNull(contact.number) }) {
            val digits = number.filter { it.isDigit() || it == '+' }
            if (digits.isNotEmpty() && !addresses.containsKey(digits)) {
                addresses[digits] = number
            }
        }
        return addresses
    }

    /** The name shown for the contacts an address matches: the first one's. */
    fun getDisplayName(contacts: List<ContactInfo>): String = contacts.first().name

    companion object {
        /** Java callers reach the helpers as ContactAddressMapper.INSTANCE. */
        @JvmField
        val INSTANCE = Companion

        /** A contact's initials for its avatar ("Ada Lovelace" → "AL"). */
        @JvmStatic
        fun initials(name: String?): String = ContactNameFormatter.format(name)

        fun getInitials(name: String?): String = initials(name)
    }

    /**
     * The contact's numbers and email addresses, one ContactAddress each, from the fields of its
     * rows (read onto the selection before this is called).
     */
    fun getDataItems(contact: ContactInfo): List<ContactAddress> = contact.rawContacts.orEmpty().flatMap { row ->
        listOfNotNull(
            row.workPhone?.let { ContactAddress(null, null, Phone.CONTENT_ITEM_TYPE, arrayOf(it), Phone.TYPE_WORK) },
            row.cellPhone?.let { ContactAddress(null, null, Phone.CONTENT_ITEM_TYPE, arrayOf(it), Phone.TYPE_MOBILE) },
            row.homePhone?.let { ContactAddress(null, null, Phone.CONTENT_ITEM_TYPE, arrayOf(it), Phone.TYPE_HOME) },
            row.preferredEmail?.let { ContactAddress(null, null, Email.CONTENT_ITEM_TYPE, arrayOf(it), Email.TYPE_WORK) })
    }
}
