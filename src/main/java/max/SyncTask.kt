package max

import android.os.Handler
import android.os.Looper

/**
 * While started, asks [listener] to refresh every [intervalMinutes] minutes (a list kept open
 * stays current without a swipe).
 */
class SyncTask(private val listener: RefreshListener, private val intervalMinutes: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            listener.onRefreshRequested()
            handler.postDelayed(this, intervalMinutes * 60_000L)
        }
    }

    fun start() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, intervalMinutes * 60_000L)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }
}
