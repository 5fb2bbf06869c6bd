package max

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The in-call overlay's coroutine (launched in its scope, stopped when the overlay is destroyed):
 * hands each meeting progress report of the call view model to the overlay.
 */
class OverlayJob(private val overlay: InCallOverlay, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        overlay.callViewModel.pendingActions.collect { status ->
            InCallOverlay.handleStatusChange(overlay, status)
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
