package max

/**
 * The state of the app's current VoIP call as the screens read it: [Idle] with no call, else
 * [Connected] with the call's state. Whoever tracks the calls sets [currentState].
 */
class CallStatusSource {

    sealed class Status

    object Idle : Status()

    class Connected(private val callState: CallState) : Status() {
        fun state(): CallState = callState
    }

    @Volatile
    var currentState: Status = Idle
}
