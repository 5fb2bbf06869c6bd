package max

/**
 * The calls in progress as the call screens see them, looked up by call ID (CallsInterfaceImpl
 * answers from the SIP stack).
 */
interface CallLookup {

    /** The call with this ID, or null when there is none. */
    fun getCall(id: Int): Call?

    /** How many calls are in progress. */
    fun getActiveCallCount(): Int

    /** One call, with what the screens show and do with it. */
    interface Call {
        val callId: Int

        /** The call's state, numbered as the stack numbers it (PJSUA.STATE_*). */
        val state: Int

        /** Whether the user has put the call on hold. */
        val isHeld: Boolean

        fun getCallDisplay(): CallDisplay

        fun isContact(): Boolean

        fun answer(): Boolean

        fun setMuted(muted: Boolean)

        fun isMuted(): Boolean

        fun sendDtmf(dtmfDigits: String)

        fun getConnectTime(): Long

        fun transfer(telephoneNumber: String)

        fun setVideoEnabled(enabled: Boolean, sendReInvite: Boolean)

        /** The far end as shown (the main screen's call bar names it so). */
        fun getContact(): CallDisplay = getCallDisplay()

        /** When the call connected, the call bar's timer counts from it. */
        fun getStartTime(): Long = getConnectTime()
    }

    /** The far end's name and number as shown. */
    interface CallDisplay {
        val displayName: String
        val number: String
    }
}
