/*
 * Collects call states for this activity's callId while it is at least STARTED, restarting on each
 * start and cancelling when it stops, and passes each converted state to updateCallState.
 */
package max

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cysadex.call.frontend.BaseCallActivity

internal suspend fun BaseCallActivity.ObserveCallStateJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        val observer = callStateObserver
        val callStates = LazyFactory.prepareFlow(
            CallStateFilterFlow(ReadOnlyFlow(observer.callStates), callId)
        )
        LazyFactory.collectFlow(callStates) {
            BaseCallActivity.updateCallState(this@ObserveCallStateJob, Format.toCallState(it.state))
        }
    }
}
