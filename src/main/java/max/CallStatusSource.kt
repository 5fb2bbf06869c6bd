package max

/**
 * The app's VoIP line as the screens read it: [Idle] until a call has been followed, else
 * [Connected] with CallState.ACTIVE while it is free for a call, OFF_HOOK while one is in
 * progress. What tracks the calls (VoipConnection) sets [currentState].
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
