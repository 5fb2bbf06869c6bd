package max

import android.telephony.PhoneStateListener

/** Passes cellular call state changes (before Android 12) to the TelephonyMonitor. */
@Suppress("DEPRECATION")
class CallStateWatcher(private val monitor: TelephonyMonitor) : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        monitor.onCallStateChanged(state)
    }
}
