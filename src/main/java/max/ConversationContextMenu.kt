/*
 * Fills in the header and item visibility of a chat-list context menu for one conversation. run
 * takes a display name from a contact lookup, from the first MMS participant, or from an address
 * derived from the conversation id. For groups it replaces that name with the participant list,
 * then shows or hides each item based on the lookup, MMS and group flags.
 */
package max

import android.view.ContextMenu
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.withContext

class ConversationContextMenu(
    private val needsLookup: Boolean,
    private val fragment: ChatListFragment,
    private val participants: List<Participant>?,
    private val isMms: Boolean,
    private val conversationId: String,
    private val menu: ContextMenu,
    private val contactAddress: String?
) {


    suspend fun run() {
        var contactName: String?
        var nameFound = false
        if (needsLookup) {
            val accountRepository = fragment.accountRepositoryLazy.value
            // The contact lookup runs on the account repository's dispatcher; a null result makes
            // the !! below throw.
            val contactDetails = withContext(accountRepository.dispatcher) {
                fragment.platformSettingsLazy.value.getContactInfo(contactAddress)
            }

            contactName = contactDetails!!.details.displayName
            val names = fragment.contactDetailsViewModelLazy.value.getNames(contactDetails)
            // The first resolved name is stored on the fragment, and finding one is what can later
            // enable add-participants.
            if (names.isNotEmpty()) {
                nameFound = true
                fragment.selectedContactName = names[0]
            }
        } else if (isMms) {
            contactName = participants?.get(0)?.address
        } else {
            contactName = SmsAddressValidator.toAddress(conversationId, participants)
        }
        if (participants != null && participants.size > 1) {
            ChatListFragment.LOG.log(
                    "onPrepareContextMenuGeneral, group MMS",
                    4
            )
            // Group title: participant addresses, skipping null or empty ones, joined with commas;
            // for example a, empty, b gives a, b.
            contactName = participants.filter { !it.address.isNullOrEmpty() }
                .joinToString(", ") { it.address }
            LogHelper2.log("contactName: ", ChatAddressFormatter.format(contactName), ChatListFragment.LOG, 4)
            menu.setHeaderTitle(contactName)
            menu.findItem(R.id.chats_context_view_participants).isVisible = true
        } else {
            menu.setHeaderTitle(contactName)
            menu.findItem(R.id.chats_context_view_participants).isVisible = false
        }

        val isAddParticipantsVisible =
            fragment.getChatSettings().isEnabled() && needsLookup && nameFound
        menu.findItem(R.id.chats_context_add_participants).isVisible = isAddParticipantsVisible
        menu.findItem(R.id.chats_context_delete).isVisible = true
        // Save-contact shows only for a non-MMS chat with no looked-up contact and at most one
        // participant; view-contact needs a lookup and no MMS.
        menu.findItem(R.id.chats_context_save_contact).isVisible = !needsLookup && !isMms && (participants?.size ?: 0) <= 1
        menu.findItem(R.id.chats_context_view_contact).isVisible = needsLookup && !isMms
        menu.findItem(R.id.chats_context_leave).isVisible = false
        menu.findItem(R.id.chats_context_change_subject).isVisible = false
        menu.findItem(R.id.chats_context_mute_conversation).isVisible = false
        menu.findItem(R.id.chats_context_unmute_conversation).isVisible = false
        ChatListFragment.LOG.info("Show context menu for 1-1 chat, conversationId: " + ChatAddressFormatter.format(conversationId) + ", , name: " + ChatAddressFormatter.format(contactName))
    }
}
