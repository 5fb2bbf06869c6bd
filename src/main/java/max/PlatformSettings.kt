package max

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.content.Intent
import android.provider.ContactsContract

/** The platform's settings as the app reads them; so far the app's account on this phone. */
class PlatformSettings(private val context: Context, val clientConfig: ClientConfig, val analytics: Analytics2) {

    /** The name of the app's account on this phone, or "" when none is signed in. */
    fun accountId(): String = Settings(context).accountName()

    /** A phone book contact: its name and photo (null when it has none). */
    class PhoneContact(val name: String?, val photoData: ByteArray?)

    /** The phone book's contacts with this number. Reads the phone book: call off the main thread. */
    fun lookupContacts(number: String): List<PhoneContact> {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        val found = ArrayList<PhoneContact>()
        try {
            context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0))
                    val photo = ContactsContract.Contacts.openContactPhotoInputStream(context.contentResolver, contactUri)?.use { it.readBytes() }
                    found.add(PhoneContact(cursor.getString(1), photo))
                }
            }
        } catch (e: SecurityException) {
            // Without the contacts permission no contact matches.
        }
        return found
    }

    /** The phone has a contacts app that can show a contact's full details. */
    fun supportsMoreDetails(): Boolean =
        Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI).resolveActivity(context.packageManager) != null

    /** The account's settings as read from the platform (by name), dropped at logout. */
    class AccountSettingsValues {
        @JvmField
        val values: MutableMap<String, Any?> = java.util.HashMap()
    }

    @JvmField
    val accountSettings = AccountSettingsValues()

    private val session = SessionState()

    /** The signed-in user's platform session. */
    fun getSession(): SessionState = session
}
