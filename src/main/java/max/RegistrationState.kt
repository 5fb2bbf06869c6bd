package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * The SIP account's registration as the stack last reported it (the broadcast
 * com.cysadex.cp.SonicNet_724.pjsip.REG_STATE, extra REG_STATE: a SIP status code, 0 when not
 * registered). current is read, e.g., before an emergency call to know whether VoIP could carry it.
 */
class RegistrationState(context: Context) {

    /** One registration state. */
    interface State

    /**
     * The registration as the stack last reported it, as the make-call screen reads it: its SIP
     * status (0 not registered, 1xx in progress, 200 registered, any other a failure, e.g. 503).
     */
    class Registered(private val status: Int) : State {
        fun status(): Int = status
        override fun toString() = "Registered($status)"
    }

    @Volatile
    var current: State = Registered(0)
        private set

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            update(intent.getIntExtra("REG_STATE", 0))
        }
    }

    init {
        ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION_REG_STATE), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Created after the stack registered: start from where it is now.
        com.cysadex.pjsip.PJSUA.getInstance()?.let { if (it.registrationStatus != 0) update(it.registrationStatus) }
    }

    /** Takes a registration status from the stack. */
    fun update(status: Int) {
        current = Registered(status)
        LOG.log("Registration state $current", 4)
    }

    companion object {
        const val ACTION_REG_STATE = "com.cysadex.cp.SonicNet_724.pjsip.REG_STATE"
        private val LOG = Logger2(RegistrationState::class.java)
    }
}
