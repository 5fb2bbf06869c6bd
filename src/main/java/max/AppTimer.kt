package max

import android.os.SystemClock

/** The clocks the app reads, in one place so tests can set the time. */
open class AppTimer {
    /** Wall-clock time, ms since the epoch. */
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** Time since boot, ms, including deep sleep: for intervals. */
    open fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
