package max

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View

/**
 * A call history row's contact buttons. Kind 0: opens the matched contact. Kind 1: starts a text
 * message to the row's number.
 */
class ContactActionListener(private val adapter: CallLogAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = view.tag as? CallLogAdapter.ViewHolder ?: return
        val item = adapter.getItem(holder.position) ?: return
        val intent = if (kind == 0) {
            val contactId = item.addresses.lastOrNull()?.contactId ?: return
            Intent(Intent.ACTION_VIEW,
                Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId))
        } else {
            val number = item.phoneNumber ?: return
            Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null))
        }
        adapter.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
