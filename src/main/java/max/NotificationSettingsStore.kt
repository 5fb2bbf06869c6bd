/*
 * Keeps one on/off row per notification kind in a SQLite table whose type column is unique.
 * addDefaults inserts the four default kinds switched on, isEnabled reads one row and setEnabled
 * changes one.
 */
package max

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Which kinds of notification the user has switched on: one row per kind (call, message,
 * voicemail, meeting), added with the defaults when the store is empty.
 */
class NotificationSettingsStore(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL UNIQUE, enabled INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Rows come back in _id order, which is insertion order (call, message, voicemail, meeting
     * after addDefaults); the caller closes the cursor.
     */
    fun queryAll(): Cursor = readableDatabase.query(TABLE, arrayOf("_id", "type", "enabled"), null, null, null, null, "_id")

    fun addDefaults() {
        val db = writableDatabase
        for (type in DEFAULT_TYPES) {
            val values = ContentValues()
            values.put("type", type)
            values.put("enabled", 1)
            // CONFLICT_IGNORE skips kinds already present, so a second call neither duplicates
            // rows nor resets a kind the user switched off.
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    fun isEnabled(type: String): Boolean =
        readableDatabase.query(TABLE, arrayOf("enabled"), "type=?", arrayOf(type), null, null, null).use {
            // A kind with no row counts as enabled; otherwise any nonzero value does.
            !it.moveToFirst() || it.getInt(0) != 0
        }

    fun setEnabled(type: String, enabled: Boolean) {
        val values = ContentValues()
        values.put("enabled", if (enabled) 1 else 0)
        // Changes only an existing row: for a kind with no row nothing is written, and isEnabled
        // keeps returning true.
        writableDatabase.update(TABLE, values, "type=?", arrayOf(type))
    }

    companion object {
        const val NAME = "notification_settings.db"
        const val VERSION = 1
        const val TABLE = "notification_settings"
        val DEFAULT_TYPES = listOf("call", "message", "voicemail", "meeting")
    }
}
