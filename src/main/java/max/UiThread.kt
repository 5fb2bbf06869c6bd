package max

import android.os.Handler
import android.os.Looper

/** Runs work on the main (UI) thread. */
object UiThread {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
