package max

/**
 * One row of the call history: who ([addresses] of matched contacts, [participants] with their
 * chat state), the number and title shown, when ([timestamp], ms) and how ([callType]: 1 incoming,
 * 2 outgoing, 3 missed, 4 rejected). [id] identifies the row across reloads.
 */
open class CallLogItem(
    @JvmField val id: Int,
    @JvmField val callType: Int,
    @JvmField val timestamp: Long,
    @JvmField val phoneNumber: String?,
    @JvmField val title: String?,
    @JvmField val photoUri: String?,
    @JvmField val addresses: List<Address>,
    @JvmField val participants: List<Participant>
) {
    /** A contact the row's number belongs to. */
    class Address(@JvmField val contactId: String?, @JvmField val number: String?)

    /** Someone in the call, with their chat conversation if they have one. */
    class Participant(@JvmField val conversation: Conversation?)

    /** A chat contact's presence level (for the indicator) and whether chat with them is on. */
    class Conversation(@JvmField val presence: Int, @JvmField val chatEnabled: Boolean)

    /**
     * The row's numbers with the name shown for them: each matched contact's number, or the row's
     * own number when no contact matched.
     */
    @JvmField
    val entries: List<ContactEntry> = addresses.mapNotNull { it.number }.ifEmpty { listOfNotNull(phoneNumber) }
        .map { ContactEntry(it, title) }
}
