package max

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.koin.core.context.GlobalContext

/**
 * The call list (call_list in calllist.db): one row per call ended, written by TrackedCall, with
 * the mailbox it belongs to (mailbox_id), the far end's number (dn_dial) and name (cp_name), start
 * time (datetime, ms), connected duration (ms), type (1 answered, 2 outgoing, 3 missed) and whether
 * the row came from the server (is_server).
 */
class CallLogStore(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE call_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, mailbox_id INTEGER, dn_dial TEXT, cp_name TEXT, datetime INTEGER, duration INTEGER, type INTEGER, is_server INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getDatabase(): SQLiteDatabase = writableDatabase

    /** Adds one row; returns its row ID, or -1 when it could not be written. */
    fun insert(values: ContentValues): Long {
        val id = getDatabase().insert(TABLE, null, values)
        LOG.log("Call list row $id written", 4)
        // The call history shows the new row.
        GlobalContext.getOrNull()?.getOrNull<CallLogViewModel>()?.refresh()
        return id
    }

    /** The rows of one mailbox, newest first. */
    fun rows(mailboxId: Long): List<ContentValues> {
        val rows = ArrayList<ContentValues>()
        getDatabase().query(TABLE, null, "mailbox_id=?", arrayOf(mailboxId.toString()), null, null, "datetime DESC").use { cursor ->
            while (cursor.moveToNext()) {
                val values = ContentValues()
                android.database.DatabaseUtils.cursorRowToContentValues(cursor, values)
                rows.add(values)
            }
        }
        return rows
    }

    /** Deletes the rows of one mailbox (the user clears the call history). */
    fun clear(mailboxId: Long) {
        val deleted = getDatabase().delete(TABLE, "mailbox_id=?", arrayOf(mailboxId.toString()))
        LOG.log("Call list cleared: $deleted rows", 4)
    }

    companion object {
        const val NAME = "calllist.db"
        const val VERSION = 1
        const val TABLE = "call_list"
        @JvmField
        val LOG = Logger2(CallLogStore::class.java)
    }
}
