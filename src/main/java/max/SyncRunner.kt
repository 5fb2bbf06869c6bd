package max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.context.GlobalContext

/**
 * Runs the messages sync for a list screen: start requests one when the list's view is made (its
 * result arrives as a messages-changed broadcast), stop drops one not yet sent.
 */
class SyncRunner(private val listener: RefreshListener) {
    private var scope: CoroutineScope? = null

    fun start() {
        val context = GlobalContext.getOrNull()?.getOrNull<android.content.Context>() ?: return
        stop()
        val newScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope = newScope
        MessageSyncScheduler(context, newScope).schedule(0L)
        LOG.log("Messages sync requested for $listener", 4)
    }

    fun stop() {
        scope?.cancel()
        scope = null
    }

    companion object {
        private val LOG = Logger2(SyncRunner::class.java)
    }
}
