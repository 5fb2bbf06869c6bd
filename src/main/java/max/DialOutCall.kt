package max

import android.content.Context
import android.content.Intent
import org.koin.core.context.GlobalContext

/**
 * A call the meeting dials out to when a call is uplifted into a meeting. The meeting server sends
 * JOIN for it and the call rings; once both have happened the app sends EXECUTE so the call moves
 * into the meeting ([DialOutRingingAction] runs the ringing step).
 */
class DialOutCall(@JvmField val meetingId: String?) {
    @JvmField
    var callState: DialOutState = DialOutState.IDLE

    @JvmField
    var joinReceived = false

    @JvmField
    var dialOutRinging = false

    /** EXECUTE went out for this call. */
    @JvmField
    var executeSent = false

    fun handleRinging() {
        callState = DialOutState.IN_PROGRESS
    }

    /** Tells the dial-out screen the call's state. */
    fun updateCallState(state: DialOutState) {
        callState = state
        val context = GlobalContext.get().get<Context>()
        context.sendBroadcast(Intent("com.cysadex.cp.SonicNet_724.meeting.DIAL_OUT_STATE_CHANGE")
            .putExtra("meeting id", meetingId)
            .putExtra("dial-out state", state), PermissionType.BROADCAST.permissionName)
    }

    /** JOIN arrived from the meeting server: EXECUTE goes out now if the call already rang. */
    fun onJoin() {
        joinReceived = true
        if (dialOutRinging) sendExecute()
    }

    fun sendExecute() {
        LOG.log("EXECUTE for meeting ${LogSanitizer.urlEncode(meetingId)}", 4)
        executeSent = true
    }

    companion object {
        @JvmField
        val LOG = Logger2(DialOutCall::class.java)
    }
}
