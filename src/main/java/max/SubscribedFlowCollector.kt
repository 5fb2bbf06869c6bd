/*
 * Flow collector whose emit and onSubscription both throw NullPointerException. Before the
 * exception propagates, onSubscription calls releaseIntercepted on the gg4 instance it creates, in
 * a finally block.
 */
package max

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class SubscribedFlowCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    suspend fun onSubscription() {
        val safeCollector = gg4<T>(null, coroutineContext)
        try {
            // No subscription action is present, so invoking it fails.
            throw NullPointerException()
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
