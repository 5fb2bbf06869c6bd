package max

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.cysadex.call.frontend.MakeCallActivity
import com.cysadex.contacts.frontend.ContactDetailsActivity

/**
 * Takes the user to a contact: the app's contact details screen, the phone book's add/edit
 * screens, or a call to a number (MakeCallActivity). The source says where the action started,
 * for analytics.
 */
class ContactsNavigator {

    /** Calls the number, shown under name when given. */
    fun callNumber(activity: Activity, number: String, requestCode: Int, name: String?, source: Any?) {
        LOG.userAction("Call from $source")
        val intent = Intent(activity, MakeCallActivity::class.java)
        intent.putExtra(Intent.EXTRA_PHONE_NUMBER, number)
        name?.let { intent.putExtra("display_string", it) }
        intent.putExtra("calling_from", source?.toString())
        start(activity, intent, requestCode)
    }

    fun dialNumber(activity: Activity, number: String, requestCode: Int, name: String?, source: Any?) =
        callNumber(activity, number, requestCode, name, source)

    /** Opens the phone book's screen to add (or add to) a contact with this number or address. */
    fun saveContact(activity: Activity, address: String?, requestCode: Int, name: String?, source: Any?) {
        LOG.userAction("Add contact from $source")
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
        intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
        if (address != null) {
            if (address.contains('@')) {
                intent.putExtra(ContactsContract.Intents.Insert.IM_HANDLE, address)
            } else {
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, address)
            }
        }
        name?.let { intent.putExtra(ContactsContract.Intents.Insert.NAME, it) }
        start(activity, intent, requestCode)
    }

    /** Without an address, the app's editor for a new contact of the network address book. */
    fun open(activity: Activity, address: String?, requestCode: Int, name: String?, source: Any?) =
        if (address == null) editAppContact(activity, null, source) else saveContact(activity, address, requestCode, name, source)

    /** Shows the app's details screen of the contact; nothing happens without a contact id. */
    fun viewContact(activity: Activity, contactId: String?, source: Any?) {
        if (contactId == null) {
            LOG.log("No contact to show from $source", 5)
            return
        }
        val intent = Intent(activity, ContactDetailsActivity::class.java)
        intent.putExtra("DisplayContactId", contactId)
        intent.putExtra("fromPageName", source?.toString())
        activity.startActivity(intent)
    }

    fun openContact(activity: Activity, contactKey: String?, listType: Any?) = viewContact(activity, contactKey, listType)

    /** Only the app's own contacts can be edited or deleted here. */
    /** Adds the sender of a list row ([rowId]) to the phone book. */
    fun addContact(activity: Activity?, address: String?, rowId: Int, name: String?, source: Any?) {
        if (activity == null) return
        LOG.log("Add contact from row $rowId", 4)
        saveContact(activity, address, 0, name, source)
    }

    fun canEdit(contact: ContactInfo): Boolean = contact.contactId != null

    fun canDelete(contact: ContactInfo): Boolean = contact.contactId != null

    /** Opens the app's editor for its own contacts, else the phone book's, filled with the name and first number. */
    fun editContact(activity: Activity, contact: ContactInfo, pageName: Any?) =
        if (contact.rawContacts.orEmpty().any { it.serverUid != null }) editAppContact(activity, contact.contactId, pageName)
        else saveContact(activity, contact.numbers.firstOrNull() ?: contact.number, -1, contact.name, pageName)

    /** The app's editor for a contact of the network address book (a new one without an id). */
    fun editAppContact(activity: Activity, contactId: String?, source: Any?) {
        LOG.userAction((if (contactId == null) "Add" else "Edit") + " contact from $source")
        val intent = Intent(activity, com.cysadex.contacts.frontend.ContactEditActivity::class.java)
        contactId?.let { intent.putExtra("DisplayContactId", it) }
        activity.startActivity(intent)
    }

    /** Shows the phone book's own view of the contact (found by its first number). */
    fun viewMoreDetails(activity: Activity, contact: ContactInfo, pageName: Any?) {
        val number = contact.numbers.firstOrNull() ?: contact.number ?: return
        LOG.userAction("View more details from $pageName")
        val intent = Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, Uri.fromParts("tel", number, null))
        activity.startActivity(intent)
    }

    private fun start(activity: Activity, intent: Intent, requestCode: Int) {
        if (requestCode >= 0) activity.startActivityForResult(intent, requestCode) else activity.startActivity(intent)
    }

    companion object {
        private val LOG = Logger2(ContactsNavigator::class.java)
    }

    /** A contact of the network address book (it has a server row); others come from the phone book. */
    fun isStoredContact(contact: ContactInfo): Boolean = contact.rawContacts.orEmpty().any { it.serverUid != null }
}
