package max

import android.content.ContentValues

/**
 * The contact the contact screens are working on: the values (name, number …) of the contact last
 * opened or edited, so that screens started from it can read them. Cleared on logout.
 */
class ContactStore {

    @Volatile
    private var currentValues: ContentValues? = null

    /** The values of the current contact, null when none is open. */
    fun getCurrentValues(): ContentValues? = currentValues

    /** Makes these the current contact's values. */
    fun setCurrentValues(values: ContentValues?) {
        currentValues = values?.let { ContentValues(it) }
    }

    /** Forgets the current contact. */
    fun clear() {
        currentValues = null
    }

    /** Back to the state of a new store (after logout). */
    fun reset() {
        clear()
    }
}
