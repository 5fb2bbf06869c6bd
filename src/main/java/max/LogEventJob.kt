package max

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body launched for one log event: hands it to the LogEventHandler. */
class LogEventJob(
    private val handler: LogEventHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        handler.onLogEvent()
        return Unit
    }
}
