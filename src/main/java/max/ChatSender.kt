package max

import android.content.Context
import android.content.Intent
import com.cysadex.im.frontend.conversation.IMActivity

/** Opens chats: the one-to-one conversation with a contact, optionally with text ready to send. */
class ChatSender {
    fun openChat(context: Context, contactKey: String?, text: String?) {
        val intent = Intent(context, IMActivity::class.java).putExtra("display_contact_id", contactKey)
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens a new chat (SMS) with a number that belongs to no contact. */
    fun openChatWithNumber(context: Context, number: String) {
        val intent = Intent(context, IMActivity::class.java).putExtra("sms_number_for_picker", number)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
