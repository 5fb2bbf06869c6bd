package max

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay

/**
 * The splash screen's timer: state goes to TIMER_STARTED while the splash is shown, then to
 * TIMER_FINISHED after two seconds, when the splash screen moves on.
 */
class MeetingViewModel : ViewModel() {

    enum class State {
        IDLE,
        TIMER_STARTED,
        TIMER_FINISHED
    }

    private val mutableState = MutableLiveData(State.IDLE)

    val state: LiveData<State> = mutableState

    suspend fun runSplashTimer() {
        mutableState.value = State.TIMER_STARTED
        delay(SPLASH_MILLIS)
        mutableState.value = State.TIMER_FINISHED
    }

    companion object {
        const val SPLASH_MILLIS = 2000L

        @JvmField
        val logger = Logger2(MeetingViewModel::class.java)
    }
}
