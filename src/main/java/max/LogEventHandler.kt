package max

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Told of every line the app logs (through a LogEventJob on its own scope): counts them and keeps
 * the time of the last, for the diagnostics the app reports.
 */
class LogEventHandler {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val eventCount = AtomicLong()

    @Volatile
    var lastEventTime: Long = 0
        private set

    fun onLogEvent() {
        eventCount.incrementAndGet()
        lastEventTime = System.currentTimeMillis()
    }
}
