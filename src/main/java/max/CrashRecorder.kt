package max

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * Remembers that the app crashed: the crash handler leaves a marker file with the time (a
 * file, because the process is ending), and the next start moves it into prefs as "critical
 * error" for StartupHelper to offer its crash dialog.
 */
object CrashRecorder {

    private const val MARKER = "critical_error"

    private val context: Context
        get() = GlobalContext.get().get()

    val prefs: SharedPreferences
        get() = context.getSharedPreferences("crash_records", Context.MODE_PRIVATE)

    val checker = Checker()

    private fun marker(): File = File(context.filesDir, MARKER)

    /** Called by the crash handler: leaves the time of the crash in the marker file. */
    @JvmStatic
    fun recordCrash(timeMillis: Long) {
        try {
            marker().writeText(timeMillis.toString())
        } catch (e: Exception) {
            // The process is ending anyway
        }
    }

    class Checker {
        /** Moves a crash left by the previous process into prefs. */
        fun check() {
            val file = marker()
            if (!file.exists()) {
                return
            }
            val time = file.readText().trim().toLongOrNull()
            file.delete()
            if (time != null) {
                prefs.edit().putLong("critical error", time).apply()
            }
        }
    }
}
