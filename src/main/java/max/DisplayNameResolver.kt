package max

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

/**
 * Finds the name the address book gives a phone number (the contacts provider's phone lookup),
 * for a call whose far end sent no name. Null when no contact has the number or the address book
 * cannot be read.
 */
class DisplayNameResolver(private val context: Context) {

    fun resolve(number: String?): String? {
        if (number.isNullOrEmpty()) {
            return null
        }
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return try {
            context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: SecurityException) {
            LOG.log("No permission to read contacts", 4)
            null
        }
    }

    companion object {
        private val LOG = Logger2(DisplayNameResolver::class.java)
    }
}
