package max

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

/** Names callers: the phone book name for a number, or the number itself when no contact has it. */
class CallerNameRepository(private val context: Context) {
    fun lookupName(number: String?): String {
        if (number.isNullOrEmpty()) return ""
        val lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        val name = try {
            context.contentResolver.query(
                lookup, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        } catch (e: SecurityException) {
            null
        }
        return if (name.isNullOrEmpty()) number else name
    }
}
