package max

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The app's contacts as the call history matches numbers against them. */
class ContactRepository : ActionLauncher, KoinComponent {

    /** Looks the number up among the device's contacts; no permission to read them counts as no contact. */
    override fun launch(label: String?, address: String?, callback: ActionLauncher.Callback) {
        val contactId = if (address.isNullOrEmpty()) null else try {
            val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address))
            get<Context>().contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup._ID), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: SecurityException) {
            LOG.log("Contacts can't be read: $e", 5)
            null
        }
        callback.onContactFound(contactId)
    }

    companion object {
        private val LOG = Logger2(ContactRepository::class.java)
    }
}
