/*
 * Passes on an upstream flow's values, dropping any value whose key is equivalent to the previous
 * emitted one; with the identity key and == shown, upstream 1, 1, 2, 1 emits 1, 2, 1.
 */
package max

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {
    
    /**
     * Marks that no key has been collected yet.
     */
    private object UNINITIALIZED
    
    private val keySelector: (T) -> Any? = { it }
    private val areEquivalent: (Any?, Any?) -> Boolean = { value1, value2 -> value1 == value2 }

    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call gets its own previousKey, so every collector starts fresh and always
        // receives the first value.
        var previousKey: Any? = UNINITIALIZED
        upstream.collect { value ->
            val key = keySelector(value)
            if (previousKey === UNINITIALIZED || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
