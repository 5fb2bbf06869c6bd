package max

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The mailbox database (mailboxes.db): one row per CommPortal mailbox, with its number, the
 * CommPortal host and customization it belongs to, and the host last used (curr_host).
 */
class MailboxDatabaseHelper(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE mailboxes (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, host TEXT, curr_host TEXT, cust TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Opens (creating if need be) the database now, so later reads find it ready. */
    fun open() {
        writableDatabase
    }

    fun getDatabase(): SQLiteDatabase = writableDatabase

    companion object {
        const val NAME = "mailboxes.db"
        const val VERSION = 1
    }
}
