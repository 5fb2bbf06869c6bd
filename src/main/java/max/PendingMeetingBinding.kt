package max

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of layout pending_meeting (a meeting invitation, or a meeting waiting for participants). */
class PendingMeetingBinding(
    private val rootView: RelativeLayout,
    @JvmField val additionalDescriptionText: TextView,
    @JvmField val contactPicture: ImageView?,
    @JvmField val meetingNameAndStatus: MeetingNameAndStatusBinding,
    @JvmField val pendingMeetingButtons: PendingMeetingButtonsBinding?
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}

/** The name and status lines of a pending meeting. */
class MeetingNameAndStatusBinding(
    private val rootView: RelativeLayout,
    @JvmField val callStatus: View,
    @JvmField val contactName: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}

/** The buttons of a pending meeting: dismiss, cancel (or reject) and join (or start). */
class PendingMeetingButtonsBinding(
    private val rootView: LinearLayout,
    @JvmField val pendingMeetingButtons: LinearLayout,
    @JvmField val dismissInvitationButton: TextView,
    @JvmField val meetingCancelButton: TextView,
    @JvmField val meetingJoinButton: View
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
