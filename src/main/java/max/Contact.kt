package max

/**
 * One of the app's contacts (a DisplayContact with what its rows hold): its id, name, numbers and
 * chat address. info is the contact as screens show it.
 */
class Contact(
    @JvmField val id: String,
    val name: String,
    val phoneNumbers: List<String> = emptyList(),
    val chatAddress: String? = null
) {
    /** Whether the contact can be chatted with (it has a chat address). */
    val isImContact: Boolean
        get() = !chatAddress.isNullOrEmpty()

    val info: ContactInfo
        get() = ContactInfo(name, phoneNumbers.firstOrNull()).also {
            it.contactId = id
            it.numbers = phoneNumbers
            it.chatAddress = chatAddress
            it.contact = this
        }
}
