package max

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone

/**
 * One way to reach a contact, as a contacts data row: its mime type (phone, email, or the app's
 * chat address type), its values (the number or address first), its type and custom label, and
 * whether it is the contact's default for its kind.
 */
class ContactAddress(
    /** The data row's id. */
    @JvmField val id: Long?,
    /** The id of the contact the row belongs to. */
    @JvmField val contactId: Long?,
    @JvmField val mimeType: String,
    @JvmField val values: Array<String>,
    /** The row's type (Phone.TYPE_MOBILE …). */
    @JvmField val type: Int = 0,
    /** The user's own label, used with the custom type. */
    @JvmField val label: String? = null,
    @JvmField var isDefault: Boolean = false
) {
    /** The type as the user reads it (Mobile, Work, a custom label …); chat addresses read "Chat". */
    fun typeLabel(context: Context): String = when (mimeType) {
        Phone.CONTENT_ITEM_TYPE -> Phone.getTypeLabel(context.resources, type, label).toString()
        Email.CONTENT_ITEM_TYPE -> Email.getTypeLabel(context.resources, type, label).toString()
        else -> label ?: "Chat"
    }

    companion object {
        /** The mime type of the app's chat address rows. */
        const val MIME_TYPE_IM = "vnd.com.cysadex.accession.android/im"
    }
}
