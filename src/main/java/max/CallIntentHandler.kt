package max

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.view.KeyEvent
import com.cysadex.pjsip.PJSUA
import org.koin.core.context.GlobalContext

/**
 * Handles AppService's call actions (call.*, pjsip.*, AccRemoved, the media button, and the
 * connectivity and unlock broadcasts) on the SIP connection. The deeper call logic (screens,
 * call log, transfer) belongs to the call area.
 */
open class CallIntentHandler(val callServiceProvider: CallServiceProvider,
                             val settingsRefreshListener: SettingsRefreshListener) {

    fun handle(intent: Intent) {
        val action = intent.action ?: return
        val connection = callServiceProvider.callManager()
        when (action) {
            "$PREFIX.REGISTER", "android.net.conn.CONNECTIVITY_CHANGE",
            Intent.ACTION_USER_PRESENT -> connection.ensureConnected(false, null)
            "$PREFIX.KICK_REGISTER" -> connection.ensureConnected(true, null)
            // A CommPortal login (with the password) or the refresh alarm: the SIP provisioning is fetched.
            "$PREFIX.LOGGED_IN" -> {
                GlobalContext.get().get<SyncManager>().handle(intent)
                connection.ensureConnected(false, null)
            }
            "$PREFIX.GET_PPS_CONFIG" -> GlobalContext.get().get<SyncManager>().handle(intent)
            "$PREFIX.PPS_CONFIG_GOT" -> {
                settingsRefreshListener.onSettingsRefresh(true)
                connection.ensureConnected(true, null)
            }
            "$PREFIX.UNREGISTER", "$PREFIX.LOGGED_OUT", ACTION_ACCOUNT_REMOVED -> connection.disconnect(false)
            "$PREFIX.UNREGISTER_AND_CLEAR_PPS_DATA" -> connection.disconnect(true)
            "$PREFIX.CALL" -> makeCall(intent, connection)
            "$PREFIX.HANGUP_CALL" -> connection.hangupCall(intent.getIntExtra("CALL_ID", -1))
            "$PREFIX.MERGE_CALLS" -> connection.mergeCalls(intent.getIntExtra("CALL_ID", -1), intent.getIntExtra("HELD_CALL_ID", -1))
            "$PREFIX.REJECT_CALL" -> intent.getIntExtra("CALL_ID", -1).let { id ->
                // The tracked call marks the rejection as the user's, so no missed-call notice follows.
                connection.trackedCall(id)?.n() ?: connection.stack().rejectCallNotBusy(id)
            }
            "$PREFIX.CONTINUE_POSTDIAL" -> connection.continuePostDial(intent.getIntExtra("CALL_ID", -1), intent.getStringExtra("dial string"))
            "$PREFIX.MUTE" -> connection.stack().setMute(intent.getIntExtra("CALL_ID", -1), intent.getBooleanExtra("MUTE", false))
            // The call-waiting screen answers the waiting call, holding or ending the others; the call screen swaps calls.
            "$PREFIX.SWITCH_CALL" -> connection.switchCall(intent.getIntExtra("CALL_ID", -1), intent.getBooleanExtra("DROP_OTHERS", false))
            // Add call and attended transfer: the call is held while the user dials the next.
            "$PREFIX.BACKGROUND_CALL" -> connection.stack().setHold(intent.getIntExtra("CALL_ID", -1), true)
            // The call screen shows this call: the app's calls follow it for the screens.
            "$PREFIX.FOREGROUND_CALL" -> intent.getIntExtra("CALL_ID", -1).let { id ->
                val calls = GlobalContext.get().get<CallManager>()
                if (calls.currentTracker?.callId != id) calls.currentTracker = if (id >= 0) CallTracker(id) else null
            }
            // A call screen asks which calls it shows (its own, any of them -1 or ended).
            "$PREFIX.RESOLVE_CALLS" -> connection.showCalls(intent.getIntExtra("CALL_ID", -1))
            Intent.ACTION_MEDIA_BUTTON -> onMediaButton(intent, connection)
            else -> log.write("Call action not handled here: $action", 4)
        }
    }

    private fun makeCall(intent: Intent, connection: VoipConnection) {
        val number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
        val receiver = intent.getParcelableExtra<ResultReceiver>("result_receiver")
        val callId = if (number.isNullOrEmpty()) -1 else connection.makeCall(number)
        log.write("Make call: id $callId", 4)
        val result = Bundle()
        result.putInt("CALL_ID", callId)
        receiver?.send(if (callId >= 0) 0 else 1, result)
    }

    /** The headset button answers a ringing call, or else ends the call in progress. */
    private fun onMediaButton(intent: Intent, connection: VoipConnection) {
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return
        if (event.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_HEADSETHOOK) {
            return
        }
        val calls = PJSUA.getInstance()?.activeCalls() ?: return
        val ringing = calls.firstOrNull { it.incoming && it.state == PJSUA.STATE_INCOMING }
        if (ringing != null) {
            connection.answerCall(ringing.id, false, false)
        } else {
            calls.firstOrNull()?.let { connection.hangupCall(it.id) }
        }
    }

    companion object {
        private val log = Logger2(CallIntentHandler::class.java)
        private const val PREFIX = "com.cysadex.cp.SonicNet_724.call"
        const val ACTION_ACCOUNT_REMOVED = "com.cysadex.cp.SonicNet_724.AccRemoved"
    }
}
