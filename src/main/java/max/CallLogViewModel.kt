package max

import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user's call history, newest first, as the call history tab shows it. New calls are added
 * with [record]; [refresh] tells the screens the list changed (CALL_LIST_CHANGED). While paused,
 * change notices are held back and sent on [resume].
 */
class CallLogViewModel(private val context: Context) {
    private val entries = CopyOnWriteArrayList<CallLogEntry>()

    @Volatile
    private var paused = false

    @Volatile
    private var changedWhilePaused = false

    /** Up to [limit] entries, newest first. */
    fun load(limit: Int): List<CallLogEntry> = entries.sortedByDescending { it.timestamp }.take(limit)

    /** The list as last loaded, or null before anything is known. */
    fun cachedCallLog(): List<CallLogEntry>? = if (entries.isEmpty()) null else load(Int.MAX_VALUE)

    fun record(entry: CallLogEntry) {
        entries.removeAll { it.id == entry.id }
        entries.add(entry)
        refresh()
    }

    /** Empties the call history and tells the screens. */
    fun clear() {
        entries.clear()
        refresh()
    }

    fun refresh() {
        if (paused) {
            changedWhilePaused = true
            return
        }
        context.sendBroadcast(Intent(ACTION_CALL_LIST_CHANGED).setPackage(context.packageName))
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        if (changedWhilePaused) {
            changedWhilePaused = false
            refresh()
        }
    }

    companion object {
        const val ACTION_CALL_LIST_CHANGED = "com.cysadex.cp.SonicNet_724.CALL_LIST_CHANGED"
    }
}
