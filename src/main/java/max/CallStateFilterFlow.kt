/*
 * Flow that filters upstream call state events to one call by wrapping each collector in
 * CallStateFilterCollector.
 */
package max

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CallStateFilterFlow(
    val upstream: Flow<CallStateObserver.CallStateEvent>,
    val callStateCode: Int
) : Flow<CallStateObserver.CallStateEvent> {

    override suspend fun collect(collector: FlowCollector<CallStateObserver.CallStateEvent>) {
        upstream.collect(CallStateFilterCollector(collector, callStateCode))
    }
}
