package max

import android.content.Context
import android.content.Intent
import android.view.View
import com.cysadex.im.frontend.conversation.IMActivity

/**
 * A call history row's chat button: opens the one-to-one conversation for the row, found by its
 * contact when it has one and by its number otherwise.
 */
class ChatButtonListener(private val adapter: CallLogAdapter, private val context: Context, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val holder = view.tag as? CallLogAdapter.ViewHolder ?: return
        val item = adapter.getItem(holder.position) ?: return
        val intent = Intent(context, IMActivity::class.java)
            .putExtra("display_contact_id", item.addresses.lastOrNull()?.contactId)
            .putExtra("sms_number_for_picker", item.phoneNumber)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
