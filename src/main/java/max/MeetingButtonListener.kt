package max

import android.content.Context
import android.content.Intent
import android.view.View
import com.cysadex.meeting.frontend.InviteMeetingParticipantsActivity

/**
 * Meeting buttons. Kind 0, the in-call button (target an InCallButtonController): moves the call
 * into a meeting. Kind 1, a call history row (target a CallLogAdapter): opens the meeting invite
 * screen to meet with people.
 */
class MeetingButtonListener(private val target: Any, private val context: Context?, private val kind: Int) :
    View.OnClickListener {

    constructor(target: Any, kind: Int) : this(target, null, kind)

    override fun onClick(view: View) {
        if (kind == 0) {
            (target as InCallButtonController).activity.onUpliftClicked()
            return
        }
        val context = context ?: view.context
        val intent = Intent(context, InviteMeetingParticipantsActivity::class.java)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
