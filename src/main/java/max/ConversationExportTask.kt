/*
 * Turns the messages of the given conversations into plain text and offers it through an
 * ACTION_SEND chooser. Conversations appear in the order of conversationIds, and each one's
 * messages run oldest first. Each message is one line: a short date and time, the sender, then the
 * text. The chat store is read on the IO dispatcher. export is a suspend function that the caller
 * runs in its own coroutine, and cancel only cancels this object's scope.
 */
package max

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import com.cysadex.im.IMProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.util.Date

/**
 * Exports the history of conversations: their messages, oldest first, one a line (time, who, text),
 * read off the main thread and handed to the user's choice of app to share or save (ACTION_SEND).
 */
class ConversationExportTask(
    private val context: Context,
    private val conversationIds: Array<String>,
    private val resolver: ContentResolver
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    suspend fun export() {
        val history = withContext(Dispatchers.IO) { read() }
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_TEXT, history)
        val chooser = Intent.createChooser(send, null)
        // Starting an activity from a context that is not an Activity throws without
        // FLAG_ACTIVITY_NEW_TASK.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    private fun read(): String {
        val out = StringBuilder()
        val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        for (conversationId in conversationIds) {
            // The projection fixes the column indices used below: 0 date, 1 dir, 2 remote_jid and
            // 3 text. Rows are sorted by date, and rows with the same date are sorted by _id.
            resolver.query(IMProvider.conversationUri(conversationId), arrayOf("date", "dir", "remote_jid", "text"),
                null, null, "date, _id")?.use { cursor ->
                while (cursor.moveToNext()) {
                    // A dir of 1 means the user sent the message. Otherwise the sender is the
                    // remote address, or the conversation id when that address is null.
                    val who = if (cursor.getInt(1) == 1) "me" else cursor.getString(2) ?: conversationId
                    out.append(format.format(Date(cursor.getLong(0)))).append(' ').append(who).append(": ")
                        .append(cursor.getString(3) ?: "").append('\n')
                }
            }
        }
        return out.toString()
    }

    fun cancel() = scope.cancel()
}
