package max

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract

/** The platform's settings as the app reads them; so far the app's account on this phone. */
class PlatformSettings(private val context: Context, val clientConfig: ClientConfig, val analytics: Analytics2) {

    /** The name of the app's account on this phone, or "" when none is signed in. */
    fun accountId(): String = Settings(context).accountName()

    /** The phone has a contacts app that can show a contact's full details. */
    fun supportsMoreDetails(): Boolean =
        Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI).resolveActivity(context.packageManager) != null
}
