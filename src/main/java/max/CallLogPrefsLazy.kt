package max

import android.os.Handler
import android.os.Looper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Refreshes the call history every [intervalMinutes] minutes while the call history tab exists
 * (between [start] and [stop]).
 */
class CallLogPrefsLazy(private val fragment: CallLogFragment, private val intervalMinutes: Long) : KoinComponent {
    private val handler = Handler(Looper.getMainLooper())

    private val refresh = object : Runnable {
        override fun run() {
            CallLogFragment.LOG.log("Periodic call history refresh", 4)
            get<CallLogViewModel>().refresh()
            handler.postDelayed(this, intervalMinutes * 60_000L)
        }
    }

    fun start() {
        handler.removeCallbacks(refresh)
        handler.postDelayed(refresh, intervalMinutes * 60_000L)
    }

    fun stop() {
        handler.removeCallbacks(refresh)
    }
}
