package max

import android.content.Context
import android.content.Intent

/**
 * Handles AppService's meeting.* actions by telling the app's screens through broadcasts: a
 * rejected or cancelled invitation, and a request to send the current state again. Joining and
 * running meetings belongs to the meetings area.
 */
open class MeetingIntentHandler(val context: Context) {

    fun handle(intent: Intent) {
        when (intent.action) {
            "$PREFIX.REJECT_MEETING" -> forward(intent, "$PREFIX.REJECTED_MEETING")
            "$PREFIX.CANCEL_MEETING" -> forward(intent, "$PREFIX.CANCELED_MEETING")
            "$PREFIX.BROADCAST_CURRENT_VALUES" -> forward(intent, "$PREFIX.MEETING_STATE_CHANGE")
            else -> log.write("Meeting action not handled here: ${intent.action}", 4)
        }
    }

    /** Broadcasts the action in the app with the extras of the intent that asked for it. */
    private fun forward(intent: Intent, action: String) {
        val out = Intent(action).setPackage(context.packageName)
        intent.extras?.let { out.putExtras(it) }
        context.sendBroadcast(out)
    }

    companion object {
        private val log = Logger2(MeetingIntentHandler::class.java)
        private const val PREFIX = "com.cysadex.cp.SonicNet_724.meeting"
    }
}
