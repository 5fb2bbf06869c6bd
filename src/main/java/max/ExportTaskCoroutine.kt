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
 * Exports the history of conversations as text: reads their messages from the chat store off the
 * main thread, then offers the text to the apps that can send it. cancel stops an export under way.
 */
class ExportTaskCoroutine(
    private val context: Context,
    private val conversationIds: Array<String>,
    private val contentResolver: ContentResolver
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    suspend fun export() {
        val text = withContext(Dispatchers.IO) { historyText() }
        if (text.isEmpty()) {
            LOG.log("Nothing to export", 4)
            return
        }
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** One line a message, oldest first: date, who sent it (the address, or "Me"), the text. */
    private fun historyText(): String {
        val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        val out = StringBuilder()
        for (id in conversationIds) {
            contentResolver.query(IMProvider.conversationUri(id), arrayOf("date", "dir", "remote_jid", "text"),
                null, null, "date, _id")?.use { c ->
                while (c.moveToNext()) {
                    val sender = if (c.getInt(1) == 1) "Me" else (c.getString(2) ?: id)
                    out.append(format.format(Date(c.getLong(0)))).append(' ').append(sender).append(": ")
                        .append(c.getString(3) ?: "").append('\n')
                }
            }
        }
        return out.toString()
    }

    fun cancel() {
        scope.cancel()
    }

    companion object {
        private val LOG = Logger2(ExportTaskCoroutine::class.java)
    }
}
