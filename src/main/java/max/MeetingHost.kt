package max

/** A screen hosting the meeting invite pages, told what the user did with a contact there. */
interface MeetingHost {
    fun onAddContactPressed(address: String?)

    fun onViewContactPressed(contact: Recipient)
}
