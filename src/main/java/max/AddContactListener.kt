package max

import android.content.Intent
import android.provider.ContactsContract
import android.view.View

/** A call history row's "Add" button: opens the contacts app to save the row's number. */
class AddContactListener(private val adapter: CallLogAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = view.tag as? CallLogAdapter.ViewHolder ?: return
        val item = adapter.getItem(holder.position) ?: return
        val number = item.phoneNumber ?: return
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
            .setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
            .putExtra(ContactsContract.Intents.Insert.PHONE, number)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        adapter.context.startActivity(intent)
    }
}
