package max

/**
 * The calls in progress as the call screens see them, looked up by call ID (CallsInterfaceImpl
 * answers from the SIP stack).
 */
interface CallLookup {

    /** The call with this ID, or null when there is none. */
    fun getCall(id: Int): Call?

    /** Same as [getCall], as the call screens name it. */
    fun get(id: Int): Call? = getCall(id)

    /** How many calls are in progress. */
    fun getActiveCallCount(): Int

    val count: Int
        get() = getActiveCallCount()

    /** Same as [getCall], as the answer screens name it. */
    fun findCall(id: Int): Call? = getCall(id)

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

        /** The far end as the contact look-up takes it. */
        val details: Details
            get() = getCallDisplay().let { Details(it.displayName, it.number) }

        fun details(): Details = details

        /** When the call connected (wall clock), for the call timer. */
        fun getStartTime(): Long = getConnectTime()

        fun isOnHold(): Boolean = isHeld

        /** Video on or off for the call; with the video mute button on no re-INVITE is sent. */
        fun setVideo(enabled: Boolean, videoMuteButtonOn: Boolean) = setVideoEnabled(enabled, !videoMuteButtonOn)
        /** The far end as shown (the main screen's call bar names it so). */
        fun getContact(): CallDisplay = getCallDisplay()

        /** Connected (confirmed) with the far end. */
        val isActive: Boolean
            get() = state == com.cysadex.pjsip.PJSUA.STATE_CONFIRMED

        /** The caller's number came with an emergency location (ELC); none is reported here. */
        val isElc: Boolean
            get() = false
    }

    /** The far end's name and number as the stack reported them. */
    class Details(@JvmField val displayName: String?, @JvmField val number: String?)

    /** The far end's name and number as shown. */
    interface CallDisplay {
        val displayName: String
        val number: String
    }
}
