package max

import android.content.Intent
import androidx.fragment.app.Fragment
import com.cysadex.engine.AppService

/** Sends a chat intent to the engine service, as the chat screens do. */
private fun Fragment.toChatEngine(action: String, fill: Intent.() -> Unit) {
    val context = activity ?: return
    val intent = Intent(context, AppService::class.java)
    intent.action = action
    intent.fill()
    context.startService(intent)
}

/** Deletes the confirmed conversations (DELETE_CONVERSATION; a group chat is left as well). */
class DeleteConversationListener(private val fragment: Fragment, private val conversationIds: Array<String>) : DialogBuilder.Listener {
    override fun onConfirmed() = fragment.toChatEngine("com.cysadex.cp.SonicNet_724.im.DELETE_CONVERSATION") {
        putExtra("conversation ids", conversationIds)
        putExtra("user prompted", true)
    }
}

/** Leaves the confirmed group chat (LEAVE_GROUP_CHAT). */
class LeaveConversationListener(private val fragment: Fragment, private val conversationId: String) : DialogBuilder.Listener {
    override fun onConfirmed() = fragment.toChatEngine("com.cysadex.cp.SonicNet_724.im.LEAVE_GROUP_CHAT") {
        putExtra("conversation id", conversationId)
    }
}

/** Sets the subject the user entered on the group chat (SET_GROUP_CHAT_SUBJECT). */
class SubjectChangeListener(private val fragment: Fragment, private val conversationId: String) : TextInputDialog.Listener {
    override fun onTextEntered(text: String) = fragment.toChatEngine("com.cysadex.cp.SonicNet_724.im.SET_GROUP_CHAT_SUBJECT") {
        putExtra("conversation id", conversationId)
        putExtra("subject", text)
    }
}
