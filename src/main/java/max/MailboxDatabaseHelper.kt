package max

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The mailbox database (mailboxes.db): one row per CommPortal mailbox, with its number, the
 * CommPortal host and customization it belongs to, the host last used (curr_host), the user's
 * callback phones (ctd_source_numbers) and which one click-to-dial calls come from (ctd_call_from,
 * the phone's position plus one, 0 none); and the
 * mailbox's voicemail and fax messages (messages), each with the server's id (message_id), its
 * folder (1 inbox, 2 deleted), its type, the caller, whether it is read, and the local changes not
 * yet sent to the server: deleted (moved to the deleted folder, or purged from it), undeleted
 * (restored to the inbox), read_changed.
 */
class MailboxDatabaseHelper(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE mailboxes (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, host TEXT, curr_host TEXT, cust TEXT, ctd_source_numbers TEXT, ctd_call_from INTEGER)")
        createMessages(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            createMessages(db)
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE mailboxes ADD COLUMN ctd_source_numbers TEXT")
            db.execSQL("ALTER TABLE mailboxes ADD COLUMN ctd_call_from INTEGER")
        }
    }

    private fun createMessages(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, mailbox_id INTEGER, message_id TEXT UNIQUE, " +
            "folder INTEGER NOT NULL DEFAULT 1, type INTEGER NOT NULL DEFAULT 0, number TEXT, name TEXT, date INTEGER, " +
            "duration INTEGER DEFAULT 0, pages INTEGER DEFAULT 0, read INTEGER NOT NULL DEFAULT 0, urgent INTEGER DEFAULT 0, " +
            "private INTEGER DEFAULT 0, status INTEGER DEFAULT 0, body_downloaded INTEGER NOT NULL DEFAULT 0, body TEXT, " +
            "deleted INTEGER NOT NULL DEFAULT 0, undeleted INTEGER NOT NULL DEFAULT 0, read_changed INTEGER NOT NULL DEFAULT 0)")
    }

    /** Opens (creating if need be) the database now, so later reads find it ready. */
    fun open() {
        writableDatabase
    }

    fun getDatabase(): SQLiteDatabase = writableDatabase

    companion object {
        const val NAME = "mailboxes.db"
        const val VERSION = 3
    }
}
