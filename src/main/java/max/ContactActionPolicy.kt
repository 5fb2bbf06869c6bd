package max

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cysadex.im.frontend.conversation.IMActivity

/**
 * Says which actions a contact's numbers offer (SMS needs the chat service's integrated SMS and a
 * number that can take texts) and starts them: a text goes to the SMS conversation with the number.
 */
class ContactActionPolicy(private val context: Context, private val imSettings: ImSettings) {

    fun isSmsEnabled(): Boolean = imSettings.isIntegratedSmsEnabled()

    /** Whether an SMS can go to this number: SMS is on and the number holds at least 3 digits and nothing but dial characters. */
    fun canSms(number: String?): Boolean {
        if (number == null || !isSmsEnabled()) return false
        val digits = number.count { it.isDigit() }
        return digits >= 3 && number.all { it.isDigit() || it in "+-() ." }
    }

    /** Opens the SMS conversation with the number (name is for the log only). */
    fun sendSms(name: String?, number: String, callerType: CallerType) {
        LOG.userAction("Send SMS from $callerType to " + ChatAddressFormatter.format(name))
        val intent = Intent(context, IMActivity::class.java)
        intent.putExtra("conversation_summary_type", ConversationSummaryType.NON_CONTACT)
        intent.putExtra("conversation id", number.filter { it.isDigit() || it == '+' })
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val LOG = Logger2(ContactActionPolicy::class.java)
    }

    /** Integrated SMS is off (the contacts list's menu then hides its SMS item). */
    fun isSmsDisabled(): Boolean = !isSmsEnabled()
}
