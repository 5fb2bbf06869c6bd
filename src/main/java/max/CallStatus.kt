package max

import com.cysadex.pjsip.PJSUA

/** The app's VoIP calls as the screens ask about them: whether any call is in progress. */
class CallStatus private constructor() {

    fun hasActiveCalls(): Boolean = PJSUA.hasActiveCall()

    fun activeCallCount(): Int = PJSUA.getInstance()?.activeCalls()?.size ?: 0

    companion object {
        @JvmField
        val instance = CallStatus()
    }
}
