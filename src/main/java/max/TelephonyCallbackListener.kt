package max

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

/** Passes cellular call state changes (Android 12+) to the TelephonyMonitor. */
@RequiresApi(Build.VERSION_CODES.S)
class TelephonyCallbackListener(private val monitor: TelephonyMonitor) : TelephonyCallback(), TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
        monitor.onCallStateChanged(state)
    }
}
