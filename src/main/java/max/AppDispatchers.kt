package max

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine dispatchers the app runs its work on, in one place so tests can substitute their
 * own: main for the UI, io for blocking I/O (network, database, files), background for CPU work.
 * The other names are the ones different callers use: dispatcher and ioDispatcher are io; context
 * is main (its caller observes LiveData there); scope is the context for app-wide scopes (background).
 */
open class AppDispatchers @JvmOverloads constructor(
    @JvmField val main: CoroutineDispatcher = Dispatchers.Main,
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val background: CoroutineDispatcher = Dispatchers.Default
) {
    @JvmField
    val dispatcher: CoroutineDispatcher = io

    @JvmField
    val ioDispatcher: CoroutineDispatcher = io

    @JvmField
    val context: CoroutineContext = main

    @JvmField
    val scope: CoroutineContext = background
}
