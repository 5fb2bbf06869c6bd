package max

import android.os.Handler
import android.os.Looper

/**
 * Asks its observer to show presence afresh every intervalSeconds, on the main thread, between
 * start and stop.
 */
class PresenceStateMonitor(private val observer: IImPresenceStateObserver, private val intervalSeconds: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            observer.onPresenceUpdated()
            handler.postDelayed(this, intervalSeconds * 1000)
        }
    }

    fun start() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, intervalSeconds * 1000)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }
}
