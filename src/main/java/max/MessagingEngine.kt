package max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** The messaging side of the engine: the scope its chat and message work runs in, cancelled with the engine. */
class MessagingEngine {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun shutdown() {
        scope.cancel()
    }
}
