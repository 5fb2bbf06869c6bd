package max

import android.content.ContentValues
import android.database.DatabaseUtils

/**
 * Reads and writes the mailbox row (the first in the mailboxes table) as ContentValues; each save
 * is told to the listeners.
 */
class MailboxStore(private val helper: MailboxDatabaseHelper) {
    val listeners = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()

    fun register(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun unregister(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /** The mailbox row, or null when there is none. */
    fun load(): ContentValues? {
        helper.getDatabase().query("mailboxes", null, null, null, null, null, "_id", "1").use { cursor ->
            if (!cursor.moveToFirst()) {
                return null
            }
            val values = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, values)
            return values
        }
    }

    /** Writes the values back to the row they were read from. */
    fun save(values: ContentValues) {
        val id = values.getAsLong("_id")
        val update = ContentValues(values)
        update.remove("_id")
        helper.getDatabase().update("mailboxes", update, "_id=?", arrayOf(id.toString()))
        for (listener in listeners) {
            listener()
        }
    }

    /** Adds a mailbox row and answers its _id. */
    fun insert(values: ContentValues): Long = helper.getDatabase().insert("mailboxes", null, values)
}
