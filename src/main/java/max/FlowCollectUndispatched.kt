/*
 * Lets a caller holding an untyped collector drive a ChannelFlowOperator's flowCollect, casting
 * the collector to FlowCollector<Any>.
 */
package max

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class FlowCollectUndispatched(private val operator: ChannelFlowOperator<Any, Any>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(collector: Any?) {
        operator.flowCollect(collector as FlowCollector<Any>)
    }
}
