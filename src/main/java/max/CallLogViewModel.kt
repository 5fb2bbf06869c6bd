package max

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.core.context.GlobalContext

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

    /** Up to [limit] entries, newest first: the calls in the call list (call_list) and any recorded here. */
    fun load(limit: Int): List<CallLogEntry> = (storedEntries() + entries).sortedByDescending { it.timestamp }.take(limit)

    /** The call list rows TrackedCall writes as calls end. */
    private fun storedEntries(): List<CallLogEntry> =
        GlobalContext.get().get<CallLogStore>().rows(0L).map {
            CallLogEntry(it.getAsInteger("_id"), it.getAsInteger("type") ?: 0, it.getAsLong("datetime") ?: 0L,
                it.getAsString("dn_dial"), it.getAsString("cp_name"), null, emptyList(), emptyList(), 0, false)
        }

    /** The list as last loaded, or null before anything is known. */
    fun cachedCallLog(): List<CallLogEntry>? = load(Int.MAX_VALUE).ifEmpty { null }

    fun record(entry: CallLogEntry) {
        entries.removeAll { it.id == entry.id }
        entries.add(entry)
        refresh()
    }

    /** Empties the call history and tells the screens. */
    fun clear() {
        entries.clear()
        GlobalContext.get().get<CallLogStore>().clear(0L)
        refresh()
    }

    fun refresh() {
        if (paused) {
            changedWhilePaused = true
            return
        }
        // The call history screens listen within the app (local broadcasts).
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_CALL_LIST_CHANGED))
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
