/*
 * Resolves a conversation number to an address on the fragment's background dispatcher, then asks
 * the activity's ContactsNavigator to call it as a chat-conversation caller. Only after resolution
 * returns does the code touch the activity on the caller's context.
 */
package max

import com.cysadex.im.frontend.conversation.IMActivity
import com.cysadex.im.frontend.conversation.IMFragment
import kotlinx.coroutines.withContext
import org.koin.core.component.get

class ConversationOptionsCoroutine(
    private val fragment: IMFragment,
    private val number: String
) {
    suspend fun run() {
        val addressToUse =
            withContext(fragment.dispatchers.background) { ResolveNumberCoroutine(fragment, number).run() }
        // The cast throws if the fragment is detached or hosted by another activity type.
        val activity = fragment.activity as IMActivity
        val contactsNavigator: ContactsNavigator =
            activity.get()
        contactsNavigator.callNumber(activity, addressToUse, 0, null, CallerType.CHAT_CONVERSATION)
    }

    class ResolveNumberCoroutine(
        private val fragment: IMFragment,
        private val number: String
    ) {
        suspend fun run(): String {
            // Entries are fetched even when the SMS branch ignores them.
            val entries = fragment.chatModel.getRosterEntriesForNonGroupConversation(number)

            return if (fragment.chatModel.isIntegratedSmsEnabled) {
                // Both branches take first(), which throws NoSuchElementException on an empty
                // list.
                SmsAddressValidator.normalize(fragment.addresses.first())
            } else {
                fragment.formatter.formatNumbers(entries).first()
            }
        }
    }
}
