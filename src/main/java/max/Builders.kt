package max

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.module.Module
import org.koin.dsl.module as koinModule

/**
 * Builders of Koin modules and of coroutines.
 */
object Builders {
    /** Koin's module { }: a module filled by the declaration. */
    @JvmStatic
    fun module(declaration: (Module) -> Unit): Module = koinModule(false, declaration)

    /**
     * kotlinx.coroutines launch: starts the block in the scope. Bit 1 of defaults leaves the
     * context empty, bit 2 starts the default way; start is numbered from 1 (1 DEFAULT, 2 LAZY,
     * 3 ATOMIC, 4 UNDISPATCHED).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, defaults: Int): Job {
        val coroutineContext = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        val coroutineStart = if (defaults and 2 != 0 || start == 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start - 1]
        return scope.launch(coroutineContext, coroutineStart, block as suspend CoroutineScope.() -> Unit)
    }
}
