package max

import android.database.Cursor

/**
 * The delivery reports of sent messages in the mailbox: for a message, its recipient (number and
 * name) and the report's status (0 delayed, 1 deleted, 2 delivered, 3 not delivered, 4 read,
 * 5 relayed).
 */
class DeliveryReportStore(private val store: MailboxMessageStore) {

    fun query(messageId: Long): Cursor =
        store.getDatabase().query("messages", arrayOf("_id", "number", "name", "status"), "_id=?",
            arrayOf(messageId.toString()), null, null, null)
}
