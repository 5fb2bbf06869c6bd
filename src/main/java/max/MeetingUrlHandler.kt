package max

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.meeting.frontend.CopyToClipboardActivity
import com.cysadex.meeting.frontend.DialOutActivity
import com.cysadex.meeting.frontend.InviteMeetingParticipantsActivity

/**
 * The invite screen's page of other ways to invite: copying the meeting's id to pass on, and
 * calling a participant out of the meeting. Its buttons work once the meeting exists.
 */
class MeetingUrlHandler : Fragment() {

    @JvmField var meetingId: String? = null
    var inMeeting = false
    var buttonsEnabled = false

    /** The page's view, once made. */
    var inviteView: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.meeting_invite_others, container, false)
        inviteView = view
        parentActivity = activity as? InviteMeetingParticipantsActivity
        meetingHelper = MeetingHelper(requireActivity(), AppPrefs, null)
        view.findViewById<Button>(R.id.copy_meeting_id_button).setOnClickListener {
            LOG.log("Clicked 'Copy meeting ID'", 4)
            startActivity(Intent(requireContext(), CopyToClipboardActivity::class.java).putExtra("text to copy", meetingHelper?.getMeetingUrl(meetingId) ?: meetingId))
        }
        view.findViewById<Button>(R.id.dial_out_participant_button).setOnClickListener {
            LOG.log("Clicked 'Dial out'", 4)
            startActivity(Intent(requireContext(), DialOutActivity::class.java).putExtra("meeting id", meetingId))
        }
        refreshButtons(inMeeting)
        return view
    }

    /** The meeting's join URL, once known. */
    @JvmField
    var meetingUrl: String? = null

    /** The URL was just copied; the copy button says so until DeferredAction puts its label back. */
    @JvmField
    var urlCopied = false

    /** The page's view, where the copy button's click finds the button. */
    @JvmField
    var rootView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
    }

    override fun onDestroyView() {
        inviteView = null
        super.onDestroyView()
    }

    /** Enables the buttons when the meeting exists; dial-out only once it is going on. */
    fun refreshButtons(inMeeting: Boolean) {
        val view = inviteView ?: return
        view.findViewById<Button>(R.id.copy_meeting_id_button).isEnabled = buttonsEnabled && meetingId != null
        view.findViewById<Button>(R.id.dial_out_participant_button).isEnabled = buttonsEnabled && inMeeting
    }

    companion object {
        @JvmField
        val LOG = Logger2(MeetingUrlHandler::class.java)
    }

    /** The invite screen this page is on; null until the view is made. */
    @JvmField
    var parentActivity: InviteMeetingParticipantsActivity? = null

    /** Builds the invitations; null until the view is made. */
    @JvmField
    var meetingHelper: MeetingHelper? = null
}
