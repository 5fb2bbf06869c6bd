package max

import android.content.Context
import java.util.Date

/**
 * Notices when the app is being killed and restarted again and again: each process start is
 * recorded (the last five are kept, oldest first) for StartupHelper.checkStartup.
 */
class StartupChecker(val context: Context, val clock: AppTimer, val statistics: Statistics,
                     val diagnostics: Diagnostics) {

    init {
        recordStartup()
    }

    fun getStartupTimes(): List<Date> =
        AppPrefs.getString(KEY, false).orEmpty().split(',').mapNotNull { it.toLongOrNull() }.map { Date(it) }

    private fun recordStartup() {
        val times = (getStartupTimes().map { it.time } + clock.currentTimeMillis()).takeLast(MAX_RECORDS)
        AppPrefs.putString(KEY, times.joinToString(","), false)
    }

    /** Counts events by name for the app's analytics. */
    class Statistics(private val analytics: Analytics2) {
        fun record(event: String) {
            analytics.track(event, null)
        }
    }

    /** Reports problems to the app's diagnostics (the log). */
    class Diagnostics {
        val reporter = Reporter()

        class Reporter {
            fun report(problem: String, details: String?) {
                log.write("Diagnostic report: $problem ${details ?: ""}", 5)
            }
        }
    }

    companion object {
        @JvmField
        val log = Logger2(StartupChecker::class.java)
        const val KEY = "com.cysadex.cp.SonicNet_724.StartupTimes"
        const val MAX_RECORDS = 5
    }
}
