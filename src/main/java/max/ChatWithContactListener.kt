package max

import android.content.Context
import android.content.Intent
import android.view.View
import com.cysadex.im.frontend.conversation.IMActivity

/** A call history row's chat button for a matched contact: opens the chat with that contact. */
class ChatWithContactListener(private val adapter: CallLogAdapter, private val context: Context, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val holder = view.tag as? CallLogAdapter.ViewHolder ?: return
        val item = adapter.getItem(holder.position) ?: return
        val contactId = item.addresses.lastOrNull()?.contactId ?: return
        val intent = Intent(context, IMActivity::class.java).putExtra("display_contact_id", contactId)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
