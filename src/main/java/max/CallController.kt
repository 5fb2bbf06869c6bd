package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA

/**
 * The app's view of the VoIP calls in progress (from the SIP stack), e.g. for the text of the
 * ongoing notification during a call.
 */
open class CallController(val context: Context) {

    fun activeCalls(): List<PJSUA.Call> = PJSUA.getInstance()?.activeCalls() ?: emptyList()

    fun hasActiveCall(): Boolean = activeCalls().isNotEmpty()

    /** "In call with …" for the call the user talks to (the one not on hold), "On hold" when every call is held, or null with none. */
    fun activeCallText(): String? {
        val calls = activeCalls().ifEmpty { return null }
        val call = calls.firstOrNull { !it.held } ?: return context.getString(R.string.call_status_call_held)
        val remote = RemoteParty(context, call.remoteUri).displayName
        return if (call.state == PJSUA.STATE_CONFIRMED) {
            context.getString(R.string.notification_in_call_text, remote)
        } else {
            context.getString(R.string.notification_call_setup_text, remote)
        }
    }
}
