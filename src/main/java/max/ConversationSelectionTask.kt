package max

import android.content.Intent
import com.cysadex.im.frontend.conversation.IMActivity

/**
 * Opens the conversation the user picked in the chat tab's list, made as the pick is handled: a
 * group chat by its room, a contact's chat by the contact, anyone else's by the address.
 */
class ConversationSelectionTask(
    fragment: ChatListFragment,
    conversationId: String,
    type: ConversationSummaryType,
    data: ConversationData
) {
    init {
        val activity = fragment.activity
        if (activity != null) {
            val intent = Intent(activity, IMActivity::class.java)
            intent.putExtra("conversation_summary_type", type)
            intent.putExtra("conversation id", conversationId)
            val contactId = data.contactId()
            if (type == ConversationSummaryType.ONE_TO_ONE && contactId != null) {
                intent.putExtra("display_contact_id", contactId)
                intent.putExtra("edited jid", conversationId)
            }
            // A group chat's messages go to its room.
            if (type == ConversationSummaryType.GROUP) {
                intent.putParcelableArrayListExtra("recipients", arrayListOf(Recipient.forJid(null, conversationId)))
            }
            activity.startActivity(intent)
        }
    }
}
