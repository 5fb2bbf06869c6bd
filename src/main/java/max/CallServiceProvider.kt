package max

import android.content.Context

/**
 * Hands out the engine's call services: the SIP connection (null before the user has logged in)
 * and the call manager that answers calls.
 */
open class CallServiceProvider(val context: Context) {

    private val connection by lazy { VoipConnection(context) }

    fun voipConnection(): VoipConnection? = if (Session.isLoggedIn()) connection else null

    fun callManager(): VoipConnection = connection
}
