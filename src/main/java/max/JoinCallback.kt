package max

import android.app.Activity
import android.widget.Toast
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.meeting.frontend.JoinMeetingActivity

/**
 * Told how joining [meeting] under [participantName] went (from join source [joinSource]): the
 * join screen closes once in the meeting; a failure is reported and the user told.
 */
class JoinCallback(
    private val activity: Activity,
    val meeting: MeetingParams,
    val participantName: String,
    private val joinSource: Int
) {
    fun onJoined() {
        LOG.log("Joined meeting from source $joinSource", 4)
        activity.finish()
    }

    fun onJoinFailed(error: MeetingError) {
        error.report()
        activity.runOnUiThread {
            (activity as? JoinMeetingActivity)?.onJoinFailed()
            Toast.makeText(activity, R.string.unable_to_join_meeting, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private val LOG = Logger2(JoinCallback::class.java)
    }
}
