package max

import android.content.Context
import android.os.PowerManager

/**
 * Turns the screen off while the phone is held to the ear during a call (a proximity wake lock),
 * so the cheek can't press buttons. [acquire] when the call screen shows, [release] when it goes.
 */
class ScreenWake(context: Context, private val listener: Any?, acquireNow: Boolean) {
    private val wakeLock: PowerManager.WakeLock? = (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)
        ?.takeIf { it.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK) }
        ?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "SonicNet:call")

    init {
        if (acquireNow) acquire()
    }

    val isHeld: Boolean
        get() = wakeLock?.isHeld == true

    fun acquire() {
        if (wakeLock != null && !wakeLock.isHeld) wakeLock.acquire(60 * 60 * 1000L)
    }

    fun release() {
        if (wakeLock != null && wakeLock.isHeld) wakeLock.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
    }
}
