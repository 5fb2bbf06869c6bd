package max

import android.content.Context
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream
import java.util.Date

/**
 * The dates of the app's latest starts, kept in the file "startupDates" of the app's files
 * directory (the splash screen writes it). No stored dates means the app never started before.
 */
class StartupHistory(val context: Context) {

    val preferences: AppPrefs = AppPrefs

    @Suppress("UNCHECKED_CAST")
    fun loadStartupDates(): MutableList<Date> {
        val file = File(context.filesDir, FILE_NAME)
        if (!file.exists()) {
            return ArrayList()
        }
        return try {
            ObjectInputStream(BufferedInputStream(FileInputStream(file))).use { stream ->
                ArrayList(stream.readObject() as List<Date>)
            }
        } catch (e: Exception) {
            logger.logError("Error reading startup dates file", e)
            ArrayList()
        }
    }

    companion object {
        const val FILE_NAME = "startupDates"

        @JvmField
        val logger = Logger2(StartupHistory::class.java)
    }
}
