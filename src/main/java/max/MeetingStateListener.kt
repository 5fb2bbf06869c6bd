/*
 * Defines a callback for meeting outcomes, carried as a serializable sealed hierarchy with codes 0
 * (Success), 1 (Failure) and 2 (LogicErrorState).
 */
package max

import com.cysadex.maxanalytics.event.FailureReason
import com.cysadex.maxanalytics.event.MeetingFailureReason
import java.io.Serializable

interface MeetingStateListener {
    fun onStateChanged(state: MeetingState)

    sealed class MeetingState(val code: Int, val isSuccess: Boolean) : Serializable {

        object Success : MeetingState(0, true)

        class Failure(val reason: FailureReason) : MeetingState(1, false)

        class LogicErrorState(val reason: FailureReason = MeetingFailureReason.LOGIC_ERROR) :
            MeetingState(2, false)

        // Returns null only for Success; the when is exhaustive over the sealed class, so it needs
        // no else branch.
        fun getFailureReason() = when (this) {
            is Success -> null
            is Failure -> reason
            is LogicErrorState -> reason
        }
    }
}
