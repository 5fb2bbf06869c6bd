package max

import android.content.Context
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the app's own log lines (those not tied to one class): to the Android log, and, when made
 * with a Context, also to files/logs/app.log so they can go with a problem report. The file is
 * started again once it passes MAX_FILE_BYTES.
 */
open class LogWriter @JvmOverloads constructor(context: Context? = null) {

    private val logger = Logger2("App")
    private val file: File? = context?.let { File(File(it.filesDir, "logs"), "app.log") }

    open fun log(message: String, throwable: Throwable?) {
        if (throwable != null) {
            logger.log(message, 6, throwable)
        } else {
            logger.log(message, 4)
        }
        val target = file ?: return
        synchronized(this) {
            try {
                target.parentFile?.mkdirs()
                val append = target.length() < MAX_FILE_BYTES
                FileWriter(target, append).use { out ->
                    val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
                    out.write("$stamp $message\n")
                    if (throwable != null) {
                        out.write(android.util.Log.getStackTraceString(throwable))
                        out.write("\n")
                    }
                }
            } catch (e: java.io.IOException) {
                logger.log("Can't write the log file: $e", 5)
            }
        }
    }

    companion object {
        const val MAX_FILE_BYTES = 1024L * 1024L
    }
}
