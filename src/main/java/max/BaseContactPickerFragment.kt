package max

import android.os.Bundle

/**
 * A contacts list a screen picks a number from (a forwarding number …): only contacts with a
 * number are listed; the subclass says which screen it is and what a picked contact or an entered
 * number does.
 */
abstract class BaseContactPickerFragment : AbstractContactsListFragment() {

    /** Set once onCreate has run. */
    var isCreated = false

    abstract fun getScreen(): CallerType

    /** Whether the fragment is kept when the user leaves the screen. */
    open fun isKeepAlive(): Boolean = false

    /** Whether the screen offers back navigation. */
    open fun isBackEnabled(): Boolean = false

    /** Whether the screen shows its title. */
    open val isTitleVisible: Boolean = false

    /** The user gave a number directly rather than picking a contact. */
    abstract fun onNumberSelected(number: String)

    override fun isListed(contact: ContactInfo): Boolean = contact.numbers.isNotEmpty()

    /** A row for each of the contact's numbers, so the one picked is the number chosen. */
    override fun rowsOf(contact: ContactInfo): List<ContactInfo> = contact.numbers.map { number ->
        ContactInfo(contact.name, number).also { row ->
            row.contactId = contact.contactId
            row.displayName = contact.displayName
            row.chatAddress = contact.chatAddress
            row.numbers = listOf(number)
            row.rawContacts = contact.rawContacts
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.log("onCreate " + getScreen(), 4)
    }
}
