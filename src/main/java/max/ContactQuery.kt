package max

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import org.koin.core.context.GlobalContext
import java.util.concurrent.Callable

/**
 * Finds the contacts in the phone's address book with a number (ContactsContract.PhoneLookup);
 * with no Context given, the application's. An empty list without the contacts permission.
 */
class ContactQuery(val number: String, val context: Context?) : Callable<List<ContactMatch>> {

    override fun call(): List<ContactMatch> {
        if (number.isEmpty()) {
            return emptyList()
        }
        val resolver = (context ?: GlobalContext.get().get<Context>()).contentResolver
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return try {
            resolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID),
                null, null, null)?.use { cursor ->
                val matches = ArrayList<ContactMatch>()
                while (cursor.moveToNext()) {
                    matches.add(ContactMatch(cursor.getString(0), cursor.getString(1)))
                }
                matches.distinctBy { it.contactID }
            } ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        }
    }
}
