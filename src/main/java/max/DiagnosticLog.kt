package max

import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale

/**
 * Short histories of events kept for diagnostics (bug reports): each category keeps its most
 * recent MAX_ENTRIES lines, each stamped with the time it was recorded.
 */
enum class DiagnosticLog {
    NETWORKS;

    private val entries = ArrayDeque<String>()

    fun record(line: String) {
        val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        synchronized(entries) {
            if (entries.size == MAX_ENTRIES) {
                entries.removeFirst()
            }
            entries.addLast("$stamp $line")
        }
    }

    /** The recorded lines, oldest first. */
    fun entries(): List<String> = synchronized(entries) { entries.toList() }

    companion object {
        const val MAX_ENTRIES = 50
    }
}
