package max

import android.content.Context
import com.cysadex.pjsip.PJSUA

/**
 * The SIP connection of the logged-in account: keeps it registered and answers, makes and ends
 * its calls on the SIP stack.
 */
open class VoipConnection(val context: Context) {

    fun stack(): PJSUA = PJSUA.init(context)

    /** The SIP account last registered, or the one provisioning saved. */
    fun accountUri(): String? = stack().accountUri ?: AppPrefs.getString(SIP_ACCOUNT_KEY, false)

    /**
     * Registers when logged in and not registered (or always when forced); the callback, if any,
     * is told whether the account is registered afterwards.
     */
    fun ensureConnected(force: Boolean, callback: ((Boolean) -> Unit)?) {
        val stack = stack()
        val account = accountUri()
        val registered = if (!Session.isLoggedIn() || account.isNullOrEmpty()) {
            log.write("ensureConnected: not logged in or no SIP account", 4)
            false
        } else if (force || !stack.isRegistered()) {
            log.write("ensureConnected: register, force $force", 4)
            stack.register(account)
        } else {
            true
        }
        callback?.invoke(registered)
    }

    fun disconnect(clearAccount: Boolean) {
        log.write("disconnect, clear account $clearAccount", 4)
        stack().unregister()
        if (clearAccount) {
            AppPrefs.remove(SIP_ACCOUNT_KEY, false)
        }
    }

    /** Answers the call with this ID, or with -1 the incoming call that is ringing. */
    fun answerCall(callId: Int, video: Boolean, fromNotification: Boolean): Boolean {
        val stack = stack()
        val id = if (callId >= 0) callId
                 else stack.activeCalls().firstOrNull { it.incoming && it.state == PJSUA.STATE_INCOMING }?.id ?: -1
        log.write("answerCall $id video $video from notification $fromNotification", 4)
        return id >= 0 && stack.answerCall(id)
    }

    fun makeCall(number: String): Int {
        val stack = stack()
        val account = accountUri()
        val domain = account?.substringAfter('@', "")
        val uri = if (number.startsWith("sip:")) number
                  else if (domain.isNullOrEmpty()) "sip:$number" else "sip:$number@$domain"
        return stack.makeCall(uri)
    }

    companion object {
        private val log = Logger2(VoipConnection::class.java)
        const val SIP_ACCOUNT_KEY = "com.cysadex.cp.SonicNet_724.SipAccountUri"
    }
}
