package max

import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The context for a component's own coroutine scope (a service, a helper): the background
 * dispatcher with a fresh SupervisorJob each time it is read, so cancelling one component's scope
 * leaves the others running and one failed child doesn't cancel its siblings.
 */
open class CoroutineSettings(private val dispatchers: AppDispatchers) {
    open val coroutineContext: CoroutineContext
        get() = SupervisorJob() + dispatchers.background
}
