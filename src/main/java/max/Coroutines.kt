package max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Starts coroutines the way the screens' compiled calls do (Builders.launch): a null context or
 * defaults bit 1 means none, start 0 or defaults bit 2 means CoroutineStart.DEFAULT.
 */
object Coroutines {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        Builders.launch(scope, context, start, block as Function2<*, *, *>, defaults)
}

/** A running coroutine the screens keep to cancel later. */
typealias CoroutineJob = Job

/** The coroutine scope a screen runs its background work in. */
typealias TaskScope = CoroutineScope
