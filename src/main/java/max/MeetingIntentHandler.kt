package max

import android.content.Context
import android.content.Intent

/**
 * Handles AppService's meeting.* actions by telling the app's screens through broadcasts: a
 * rejected or cancelled invitation, and a request to send the current state again. Joining and
 * running meetings belongs to the meetings area.
 */
open class MeetingIntentHandler(val context: Context) {

    init {
        // The meeting controller follows the meeting engine from the engine service's start on
        // (invitations, participants joining, state changes).
        MeetingInfo.get(context)
    }

    fun handle(intent: Intent) {
        when (intent.action) {
            "$PREFIX.REJECT_MEETING" -> forward(intent, "$PREFIX.REJECTED_MEETING")
            "$PREFIX.CANCEL_MEETING" -> {
                MeetingInfo.get(context).cancelMeeting(intent.getStringExtra("meeting id"))
                forward(intent, "$PREFIX.CANCELED_MEETING")
            }
            "$PREFIX.JOIN_EXISTING_MEETING" -> joinExisting(intent.getStringExtra("meeting id"))
            "$PREFIX.RETURN_TO_MEETING" -> MeetingInfo.get(context).returnToMeeting()
            "$PREFIX.BROADCAST_CURRENT_VALUES" -> forward(intent, "$PREFIX.MEETING_STATE_CHANGE")
            else -> log.write("Meeting action not handled here: ${intent.action}", 4)
        }
    }

    /**
     * Starts (as its host) or joins the meeting [meetingId]: the one the user created is brought
     * into view, any other is joined under the user's name for meetings.
     */
    private fun joinExisting(meetingId: String?) {
        val meetings = MeetingInfo.get(context)
        if (meetingId.isNullOrEmpty()) {
            log.write("No meeting to join", 5)
        } else if (meetings.isInMeeting(meetingId)) {
            meetings.returnToMeeting()
        } else {
            meetings.joinMeeting(MeetingParams(meetingId, null, null, 2), MeetingHelper(context, null, null).participantName)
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
