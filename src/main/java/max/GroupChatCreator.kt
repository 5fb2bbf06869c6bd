/*
 * Turns a list of recipients into an open group conversation by sending intents to AppService and
 * then starting IMActivity. With a known conversation id it invites the recipients and opens the
 * chat at once. Otherwise it sends a create request and does the invite and open from the result
 * callback. All intents go through the application context.
 */
package max

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.cysadex.engine.AppService
import com.cysadex.im.frontend.conversation.IMActivity

/**
 * Starts a group chat with recipients: a new one is made (CREATE_GROUP_CHAT; its room comes back
 * as the reply's conversation id), the recipients are invited into it
 * (INVITE_GROUP_CHAT_PARTICIPANTS) and its conversation opens. A group chat that exists
 * (conversationId) only gets the invitations and opens.
 */
class GroupChatCreator {

    fun launchConversation(context: Context, type: ConversationSummaryType, subject: String?, contactId: String?,
                           recipients: ArrayList<Recipient>, conversationId: String?, text: String?) {
        // The application context outlives the caller. It is also why open needs
        // FLAG_ACTIVITY_NEW_TASK.
        val app = context.applicationContext
        val addresses = recipients.map { it.address }.toTypedArray()
        if (conversationId != null) {
            invite(app, conversationId, addresses)
            open(app, conversationId, recipients, text)
            return
        }
        val create = Intent(app, AppService::class.java)
        create.action = "com.cysadex.cp.SonicNet_724.im.CREATE_GROUP_CHAT"
        create.putExtra("subject", subject)
        // The main-looper Handler makes onReceiveResult run on the main thread.
        create.putExtra("receiver", object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                val room = resultData?.getString("conversation id")
                // Both success and a returned room are required. Any other outcome is only logged,
                // and nothing is invited or opened.
                if (resultCode == ResultCode.SUCCESS.ordinal() && room != null) {
                    invite(app, room, addresses)
                    open(app, room, recipients, text)
                } else {
                    LOG.log("Group chat not made: result $resultCode", 5)
                }
            }
        })
        LOG.log("Make a group chat (" + type + ") for " + addresses.size + " recipients", 4)
        app.startService(create)
    }

    private fun invite(context: Context, room: String, addresses: Array<String>) {
        val invite = Intent(context, AppService::class.java)
        invite.action = "com.cysadex.cp.SonicNet_724.im.INVITE_GROUP_CHAT_PARTICIPANTS"
        // Uses the same "conversation id" key that the create reply uses to carry the room.
        invite.putExtra("conversation id", room)
        invite.putExtra("remote jids", addresses)
        context.startService(invite)
    }

    private fun open(context: Context, room: String, recipients: ArrayList<Recipient>, text: String?) {
        val chat = Intent(context, IMActivity::class.java)
        chat.putExtra("conversation_summary_type", ConversationSummaryType.GROUP)
        chat.putExtra("conversation id", room)
        chat.putParcelableArrayListExtra("recipients", recipients)
        // The draft text is added only when there is one.
        text?.let { chat.putExtra(Intent.EXTRA_TEXT, it) }
        // Starting an activity from a non-activity context requires a new task.
        chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chat)
    }

    companion object {
        private val LOG = Logger2(GroupChatCreator::class.java)
    }
}
