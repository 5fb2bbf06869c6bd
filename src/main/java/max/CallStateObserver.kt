package max

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands on the state changes of the app's calls to the screens that show them. Whoever learns of
 * a new state calls [publish]; screens collect [callStates] and keep the events for their call.
 */
class CallStateObserver {

    /** One call's new state; [state] uses the call screens' numbering. */
    data class CallStateEvent(val callId: Int, val state: Int)

    private val events = MutableSharedFlow<CallStateEvent>(extraBufferCapacity = 64)

    val callStates: SharedFlow<CallStateEvent> = events.asSharedFlow()

    fun publish(callId: Int, state: Int) {
        events.tryEmit(CallStateEvent(callId, state))
    }

    companion object {
        /** The one observer the call screens and the call handling share. */
        @JvmField
        val instance = CallStateObserver()
    }
}
