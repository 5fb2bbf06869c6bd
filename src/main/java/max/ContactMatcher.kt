package max

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

/** Whether a number belongs to a contact in the phone book. */
class ContactMatcher(private val context: Context) {
    fun isContact(number: String?): Boolean = findContact(number) != null

    /** The lookup key of the contact the number belongs to, or null. */
    fun findContact(number: String?): String? {
        if (number.isNullOrBlank()) return null
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return try {
            context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.LOOKUP_KEY), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: RuntimeException) {
            LOG.log("Contact lookup failed: $e", 5)
            null
        }
    }

    companion object {
        private val LOG = Logger2(ContactMatcher::class.java)
    }
}
