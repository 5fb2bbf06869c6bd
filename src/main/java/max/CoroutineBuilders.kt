package max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** kotlinx launch(scope, context, start, block) with Kotlin's default-argument mask, as [Builders.launch]. */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, defaults: Int): Job =
        Builders.launch(scope, context, start, block, defaults)

    /** kotlinx runBlocking: runs [block] (a coroutine body) on this thread and returns its result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runBlocking(block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(block = block as suspend CoroutineScope.() -> Any?)
}
