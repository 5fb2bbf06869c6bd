package max

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.format.DateUtils
import android.widget.TextView

/**
 * Shows how long a call has lasted in a text view, ticking each second on the main thread
 * (message 0) until its messages are removed.
 */
class CallDurationHandler(private val textView: TextView?) : Handler(Looper.getMainLooper()) {

    private var startTime = 0L

    /** Counts from startTime (ms, as System.currentTimeMillis gives it). */
    fun start(startTime: Long) {
        this.startTime = startTime
        removeMessages(TICK)
        sendEmptyMessage(TICK)
    }

    override fun handleMessage(msg: Message) {
        if (msg.what != TICK) {
            return
        }
        val elapsed = (System.currentTimeMillis() - startTime).coerceAtLeast(0L)
        textView?.text = DateUtils.formatElapsedTime(elapsed / 1000)
        // The next tick lands on the next whole second of the call.
        sendEmptyMessageAtTime(TICK, SystemClock.uptimeMillis() + 1000 - elapsed % 1000)
    }

    companion object {
        const val TICK = 0
    }
}
