/*
 * Once the phone state permission is held, registers the monitor's call state listener with its
 * TelephonyManager, so that call state changes are delivered on the main executor.
 */
package max

import android.os.Build
import android.telephony.TelephonyCallback

/** With the phone state permission held, registers the monitor's TelephonyCallback (Android 12+). */
class PermissionGrantedCallback(private val monitor: TelephonyMonitor) : () -> Unit {
    override fun invoke() {
        val callback = monitor.callStateListener
        // registerTelephonyCallback exists only from Android 12. On older versions, or when the
        // listener is not a TelephonyCallback, nothing is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && callback is TelephonyCallback) {
            log.write("Phone state permission granted, listen for call state", 4)
            monitor.telephonyManager.registerTelephonyCallback(monitor.context.mainExecutor, callback)
        }
    }

    companion object {
        private val log = Logger2(PermissionGrantedCallback::class.java)
    }
}
