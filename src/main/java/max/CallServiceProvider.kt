package max

import android.content.Context

/**
 * Hands out the engine's call services: the SIP connection (null before the user has logged in),
 * the call manager that answers calls, and the SIP service whose holder (with the token client)
 * is set once the account's SIP side is set up.
 */
open class CallServiceProvider(val context: Context) {

    /** The SIP service; sipHolder is set when the account's SIP side is set up. */
    class SipService {
        @JvmField
        @Volatile
        var sipHolder: SipServiceHolder? = null
    }

    private val sipService = SipService()

    private val connection by lazy { VoipConnection(context) }

    /** The meeting controller meetings are started and joined through. */
    val currentSession: MeetingInfo?
        get() = MeetingInfo.get(context)

    fun getSipService(): SipService = sipService

    fun voipConnection(): VoipConnection? = if (Session.isLoggedIn()) connection else null

    fun callManager(): VoipConnection = connection
}
