package max

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Follows the state of cellular calls (idle, ringing, off hook), so VoIP calls can yield to them.
 * From Android 12 the state comes through a TelephonyCallback, which needs the phone state
 * permission; before that through a PhoneStateListener.
 */
class TelephonyMonitor(val context: Context, val telephonyManager: TelephonyManager) {

    /** The listener registered for call state: a TelephonyCallbackListener or a PhoneStateListener. */
    var callStateListener: Any? = null

    /** TelephonyManager.CALL_STATE_IDLE, _RINGING or _OFFHOOK. */
    @Volatile
    var callState: Int = TelephonyManager.CALL_STATE_IDLE
        private set

    val permissionsHelper: Lazy<PermissionsHelper> = lazy { PermissionsHelper(context) }

    fun supportsTelephony(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    fun isInCellularCall(): Boolean = callState != TelephonyManager.CALL_STATE_IDLE

    fun onCallStateChanged(state: Int) {
        if (state != callState) {
            log.write("Cellular call state $callState -> $state", 4)
            callState = state
        }
    }

    companion object {
        private val log = Logger2(TelephonyMonitor::class.java)

        /** TelephonyCallback (Android 12+) rather than PhoneStateListener. */
        @JvmField
        val useTelephonyCallback: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
}
