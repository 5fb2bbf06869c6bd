package max

import android.app.Activity

/**
 * Joins a meeting through the meeting controller (the SDK engine behind it): the join goes to
 * the engine and [JoinCallback] hears how it went.
 */
class Connector {
    fun start(activity: Activity, session: MeetingInfo?, callback: JoinCallback) {
        if (session == null) {
            LOG.log("No meeting controller to join with", 6)
            callback.onJoinFailed(MeetingError.MEETING_PROCESSOR_IS_NULL)
            return
        }
        LOG.log("Joining meeting from ${activity.javaClass.simpleName}", 4)
        try {
            session.joinMeeting(callback.meeting, callback.participantName)
            callback.onJoined()
        } catch (e: RuntimeException) {
            LOG.log("Join failed: $e", 6)
            callback.onJoinFailed(MeetingError.UNKNOWN)
        }
    }

    companion object {
        private val LOG = Logger2(Connector::class.java)
    }
}
