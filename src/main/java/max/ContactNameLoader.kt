package max

/** The contact look-up the meeting invitation names its inviter with. */
typealias ContactNames = ContactDetailsViewModel

/** A call bar's name, picture and initials views, as the meeting invitation names them. */
typealias CallBarNameBinder = CallBarBinder

/** Looks the far end of a meeting invitation up and runs [task] with what was found. */
class ContactNameLoader(private val task: CallBarTask, private val contactNames: ContactNames) {

    suspend fun load(address: String?) {
        if (address == null) return
        CallBarView(task, true, contactNames).lookupContact(address)
    }
}
