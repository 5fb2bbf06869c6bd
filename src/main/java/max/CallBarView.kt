package max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Looks up who a number is for a call bar or an address bar: the app's contact with that number
 * gives the name, the contact's key and its first chat address; with none, the number stands as
 * the name. The task then runs on the main thread. dispatchers is where the caller's work runs.
 */
class CallBarView(private val task: CallBarTask, private val withPhoto: Boolean, private val dispatchers: Any?) : KoinComponent {

    /** Looks the number up and hands the result to the task. */
    suspend fun lookupContact(number: String) {
        val found = withContext(Dispatchers.IO) { get<ContactDetailsViewModel>().findContacts(number).firstOrNull() }
        withContext(Dispatchers.Main) { deliver(number, found, null) }
    }

    /**
     * Shows the far end of a call: unavailableName (the "number unavailable" text) stands as the
     * name when given, else the number is looked up.
     */
    suspend fun bind(number: String?, unavailableName: String?) {
        if (number == null || unavailableName != null) {
            withContext(Dispatchers.Main) { deliver(number, null, unavailableName) }
            return
        }
        lookupContact(number)
    }

    private fun deliver(number: String?, contact: ContactInfo?, name: String?) {
        task.number = number
        task.displayName = name ?: contact?.name ?: number
        task.address = contact?.chatAddress ?: number
        task.photoUri = if (withPhoto) contact?.photoUri?.toString() else null
        (task as? LookupCallback)?.contactKey = contact?.contactId
        task.onResolved()
    }
}

/**
 * Looks up who a chat address is for the address bar: the app's contact with that chat address
 * gives the name and key; with none, the address stands as the name.
 */
class SmsLookup(private val callback: LookupCallback, private val dispatchers: Any?) : KoinComponent {

    suspend fun lookupContact(address: String) {
        val found = withContext(Dispatchers.IO) { get<ContactDetailsViewModel>().findContacts(address).firstOrNull() }
        withContext(Dispatchers.Main.immediate) {
            callback.number = address
            callback.address = address
            callback.displayName = found?.name ?: address
            callback.contactKey = found?.contactId
            callback.onResolved()
        }
    }
}

/** Addresses the address bar adds without looking them up: group chats and empty addresses. */
object LookupBypass {
    @JvmStatic
    fun shouldSkipLookup(address: String?): Boolean = address.isNullOrBlank() || ConversationSource.isGroupConversationId(address)
}
