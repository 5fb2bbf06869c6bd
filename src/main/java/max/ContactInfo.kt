package max

import android.net.Uri

/**
 * What a screen shows of one contact (or of the far end of a message or call): the name, the
 * numbers and chat address, and how to find the contact again. Fields are public for the Java
 * adapters that read them.
 */
class ContactInfo(
    @JvmField var name: String = "",
    @JvmField var number: String? = null
) {
    /** The label of the number's type (Work, Mobile …), when known. */
    @JvmField var numberType: String? = null
    /** True when the far end withheld its number. */
    @JvmField var numberHidden: Boolean = false
    /** The id of the app's contact (DisplayContact id), null when the number matches none. */
    @JvmField var contactId: String? = null
    /** A key the photo cache files the contact's picture under. */
    @JvmField var contactKey: String? = null
    @JvmField var chatAddress: String? = null
    /** The address the message came from (a number, or a chat address). */
    @JvmField var address: String? = null
    @JvmField var displayName: String? = null
    @JvmField var meetingCapable: Boolean = false
    @JvmField var photoUri: Uri? = null
    @JvmField var photo: ByteArray? = null
    /** Every phone number of the contact. */
    @JvmField var numbers: List<String> = emptyList()
    /** The app's contact, when the details are of one (null for an unknown number). */
    lateinit var contact: Contact
    /** The contact's rows in the app's tables, once read. */
    @JvmField var rawContacts: List<RawContact>? = null
    /** The contact's chat presence, when the chat connection knows it. */
    @JvmField var presence: Presence? = null

    /** Whether the user marked the contact as a favourite. */
    @JvmField var isFavourite: Boolean = false

    /** The contact as one list row: its name and first number. */
    class Entry(val name: String, val number: String)

    val entry: Entry
        get() = Entry(name, number ?: numbers.firstOrNull() ?: "")

    companion object {
        /** The contact of the app's tables with the numbers and chat address of its raw rows. */
        @JvmStatic
        fun from(contact: DisplayContact, rows: List<RawContact>): ContactInfo =
            ContactInfo(contact.displayName, rows.flatMap { it.phoneNumbers }.firstOrNull()).apply {
                contactId = contact.id
                contactKey = contact.id
                displayName = contact.displayName
                numbers = rows.flatMap { it.phoneNumbers }.distinct()
                chatAddress = rows.firstNotNullOfOrNull { it.chatAddress }
                rawContacts = rows
                isFavourite = contact.isFavourite
                this.contact = Contact(contact.id, contact.displayName, numbers, chatAddress)
            }
    }

    /** The contact as its source holds it: its id is the source's own key (the server uid), kept as the phone book copy's sourceid. */
    lateinit var source: Contact
    /** What a meeting's invitee list knows of the contact beyond its addresses, when it knows it. */
    @JvmField var detail: ContactDetail? = null
}
