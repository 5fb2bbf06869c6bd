package max

import android.app.Activity
import android.content.ContentValues

/**
 * The contact data a contact screen works on, for the screen that made it: it reads and sets the
 * current contact's values in the app's ContactStore.
 */
class ContactDataHelperSession(val activity: Activity, private val contactStore: ContactStore) {

    /** The current contact's values. */
    fun currentValues(): ContentValues? = contactStore.getCurrentValues()

    /** Forgets the current contact's values. */
    fun clear() = contactStore.clear()
}
