package max

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.cysadex.pjsip.PJSUA
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the phone's cellular call state while the user is logged in (AppService hands it
 * PHONE_STATE, LOGGED_IN and LOGGED_OUT). When a cellular call goes off hook, the VoIP calls in
 * progress are put on hold.
 */
open class CallStateMonitor(val context: Context, val scope: CoroutineScope) {

    /** Whether the monitor follows the phone state (from login to logout). */
    @Volatile
    var isMonitoring: Boolean = false
        private set

    /** The last cellular state seen: TelephonyManager.EXTRA_STATE_IDLE, _RINGING or _OFFHOOK. */
    @Volatile
    var cellularState: String = TelephonyManager.EXTRA_STATE_IDLE
        private set

    val isCellularCallActive: Boolean
        get() = cellularState != TelephonyManager.EXTRA_STATE_IDLE

    fun start() {
        log.write("start", 4)
        isMonitoring = true
    }

    fun stop() {
        log.write("stop", 4)
        isMonitoring = false
        cellularState = TelephonyManager.EXTRA_STATE_IDLE
    }

    fun handle(intent: Intent) {
        when (intent.action) {
            ACTION_LOGGED_IN -> start()
            ACTION_LOGGED_OUT -> stop()
            TelephonyManager.ACTION_PHONE_STATE_CHANGED -> onPhoneState(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
            else -> log.write("Unexpected intent ${intent.action}", 5)
        }
    }

    private fun onPhoneState(state: String?) {
        if (state == null) {
            return
        }
        log.write("Cellular state $state, monitoring $isMonitoring", 4)
        cellularState = state
        if (isMonitoring && state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
            val stack = PJSUA.getInstance() ?: return
            for (call in stack.activeCalls()) {
                if (call.state == PJSUA.STATE_CONFIRMED && !call.held) {
                    log.write("Hold VoIP call ${call.id} for the cellular call", 4)
                    stack.setHold(call.id, true)
                }
            }
        }
    }

    companion object {
        @JvmField
        val log = Logger2(CallStateMonitor::class.java)
        const val ACTION_LOGGED_IN = "com.cysadex.cp.SonicNet_724.call.LOGGED_IN"
        const val ACTION_LOGGED_OUT = "com.cysadex.cp.SonicNet_724.call.LOGGED_OUT"
    }
}
