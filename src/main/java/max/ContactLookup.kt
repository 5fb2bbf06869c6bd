package max

import android.content.Context
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Looks up facts about phone book contacts. */
class ContactLookup(private val context: Context) {
    /** True when the contact has a chat (IM) address, so a chat can be started with them. */
    suspend fun lookupChatEnabled(contactId: String?): Boolean {
        if (contactId.isNullOrEmpty()) return false
        return withContext(Dispatchers.IO) {
            try {
                context.contentResolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    arrayOf(ContactsContract.Data._ID),
                    ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                    arrayOf(contactId, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE),
                    null
                )?.use { it.moveToFirst() } ?: false
            } catch (e: SecurityException) {
                false
            }
        }
    }
}
