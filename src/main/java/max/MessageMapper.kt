package max

import android.database.Cursor

/** A message row of the mailbox lists as analytics parameters (its kind, length, flags). */
class MessageMapper {
    fun toEventParams(cursor: Cursor): MutableMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["Message type"] = when (cursor.getInt(CursorColumns.TYPE)) {
            MailboxMessageStore.TYPE_FAX -> "Fax"
            4 -> "Video voicemail"
            else -> "Voicemail"
        }
        params["Duration"] = cursor.getInt(CursorColumns.DURATION)
        params["Read"] = cursor.getInt(CursorColumns.READ) != 0
        params["Urgent"] = cursor.getInt(CursorColumns.URGENT) != 0
        return params
    }
}
