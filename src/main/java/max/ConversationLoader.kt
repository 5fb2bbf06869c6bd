package max

import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.loader.content.CursorLoader
import org.koin.core.context.GlobalContext

/**
 * Loads messages or conversations from the chat store, oldest first, reloading when the store
 * changes. The flag (a group conversation, or a list's first load) is kept for the caller.
 */
class ConversationLoader(
    context: Context,
    uri: Uri,
    projection: Array<String>?,
    val flag: Boolean
) : CursorLoader(context, uri, projection, null, null, null) {

    /** A conversation's messages, as the chat's rows read them (CHAT_ROW_PROJECTION). */
    constructor(context: Context, uri: Uri, isGroup: Boolean) : this(context, uri, CHAT_ROW_PROJECTION, isGroup)

    /** The chat's rows also read as ResolvedCursor (the display names of their addresses). */
    override fun loadInBackground(): Cursor? {
        val cursor = super.loadInBackground()
        if (cursor == null || projection !== CHAT_ROW_PROJECTION) {
            return cursor
        }
        val settings = GlobalContext.getOrNull()?.getOrNull<ImHelper>() ?: return cursor
        return ResolvedCursor(cursor, settings)
    }

    companion object {
        /**
         * The columns of a chat row (ChatMessageAdapter, IMFragment), from the chat store's
         * messages: 0 _id, 1 text, 2 direction (1 sent, 2 received), 3 date, 4 delivered (1 when
         * sent), 5 acked, 6 type (0 chat, 3 group event, 4 file, 5 SMS), 7 the other party's address,
         * 8 failed (1 when delivery failed), 9 conversation id, 10 to 12 a group event's type, text
         * and second participant (none are stored yet).
         */
        @JvmField
        val CHAT_ROW_PROJECTION = arrayOf(
            "_id",
            "text",
            "CASE dir WHEN 1 THEN 1 ELSE 2 END AS direction",
            "date",
            "CASE delivery_state WHEN 0 THEN 1 ELSE 0 END AS delivered",
            "acked",
            "type",
            "remote_jid",
            "CASE delivery_state WHEN 1 THEN 1 ELSE 0 END AS failed",
            "conversation_id",
            "NULL AS group_event_type",
            "NULL AS group_event_text",
            "NULL AS group_event_other"
        )
    }
}
