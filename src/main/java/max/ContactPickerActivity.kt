package max

import androidx.fragment.app.Fragment

/**
 * A screen that hosts a contact picker fragment ([contactsFragment], set by the subclass as it is
 * created); the fragment hands its choice back as this activity's result.
 */
open class ContactPickerActivity : BaseActivity() {

    /** The picker shown in the activity's content. */
    lateinit var contactsFragment: Fragment
}
