/*
 * Passes on to the downstream collector only call state events whose callId equals callStateCode,
 * dropping all others.
 */
package max

import kotlinx.coroutines.flow.FlowCollector

internal class CallStateFilterCollector(
    val downstream: FlowCollector<CallStateObserver.CallStateEvent>,
    val callStateCode: Int
) : FlowCollector<CallStateObserver.CallStateEvent> {

    override suspend fun emit(value: CallStateObserver.CallStateEvent) {
        if (value.callId == callStateCode) {
            downstream.emit(value)
        }
    }
}
