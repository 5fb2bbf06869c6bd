package max

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

/** Tells whether a number belongs to one of the phone's contacts (the call screens show it so). */
class ContactFilter(private val context: Context) {

    fun isContact(number: String?): Boolean {
        if (number.isNullOrEmpty()) return false
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return try {
            context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup._ID), null, null, null)
                ?.use { it.moveToFirst() } ?: false
        } catch (e: RuntimeException) {
            // No contacts provider, or no permission to read it.
            false
        }
    }
}
