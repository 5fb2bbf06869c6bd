package max

import android.content.Context

/** What the contacts list's menu offers to do with a contact's detail. */
enum class ContactAction { CALL, SMS, EMAIL }

/**
 * Picks the contact's detail of one kind (a number, an email address) for a menu action: the
 * contact's default of that kind, else its first; with the label of its type (Work, Mobile …).
 */
class ContactDetailResolver(private val context: Context) {

    class Resolved(val value: String?, val typeLabel: String?)

    fun resolve(details: List<ContactAddress>, mimeType: String, action: ContactAction, selection: ContactInfo): Resolved {
        val ofKind = details.filter { it.mimeType == mimeType }
        val chosen = ofKind.firstOrNull { it.isDefault } ?: ofKind.firstOrNull() ?: return Resolved(null, null)
        return Resolved(chosen.values[0], chosen.typeLabel(context))
    }
}
