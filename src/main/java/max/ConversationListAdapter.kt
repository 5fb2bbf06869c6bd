/*
 * Backs the chat tab's list with a cursor of conversations. itemAt turns the cursor's current row
 * into a ConversationListItem and serves both bindView and getItem. When group IM is enabled and
 * the id is a group id, the row becomes Group data. Otherwise it becomes OneToOne data, and the
 * contact id is looked up by blocking on a coroutine. Names, mute state and participants come from
 * RecipientNameFormatter.DEFAULT.
 */
package max

import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.runBlocking

/**
 * The chat tab's rows, one a conversation (IMProvider conversations: each with its last message):
 * who it is with (a group chat's subject) and the last message.
 */
class ConversationListAdapter(
    context: Context,
    private val contactAddressMapper: ContactAddressMapper,
    private val chatSettings: ImHelper
) : CursorAdapter(context, null, 0) {

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private val names = RecipientNameFormatter.DEFAULT

    override fun getItem(position: Int): Any? {
        // super.getItem moves the cursor to the position and returns it. It returns null when
        // there is no cursor, so this method returns null too.
        val cursor = super.getItem(position) as? Cursor ?: return null
        return itemAt(cursor)
    }

    private fun itemAt(cursor: Cursor): ConversationListItem {
        val id = cursor.getString(cursor.getColumnIndexOrThrow("conversation_id"))
        val data = if (chatSettings.isGroupImEnabled() && RecipientNameFormatter.isGroupConversationId(id)) {
            // The group counts as joined only if the active processor knows the group and reports
            // it as joined. Otherwise the state is 2, the same as left.
            val joined = com.cysadex.im.IMShutdownHandler.activeProcessor?.groupChat?.get(id)?.isJoined == true
            ConversationData.Group(id, if (joined) 1 else 2, names.getMuted(id))
        } else {
            // A contact's conversation carries the contact's id (read from the app's contacts).
            ConversationData.OneToOne(arrayOf(id), runBlocking { Recipient.forJid(null, id).lookupContactId() })
        }
        val text = cursor.getString(cursor.getColumnIndexOrThrow("text"))
        // The count is the number of conversation ids in the data, which is always 1 for both
        // kinds built above.
        return ConversationListItem(data, names.getDisplayName(id), text, data.conversationIds().size, names.getParticipants(id))
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.chat_list_row, parent, false)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // Every bind builds the item again from the current row, including the blocking contact
        // lookup.
        val item = itemAt(cursor)
        view.findViewById<TextView>(R.id.chat_list_row_name).text = item.name
        view.findViewById<TextView>(R.id.chat_list_row_text).text = item.lastText
    }
}
