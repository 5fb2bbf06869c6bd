package max

/**
 * The calling engine as the app's components reach it. For now it holds what the PPS refresh
 * needs: the SIP service and, once the account is set up, its holder with the token client.
 */
open class CallServiceProvider {

    /** The SIP service; sipHolder is set when the account's SIP side is set up. */
    class SipService {
        @JvmField
        @Volatile
        var sipHolder: SipServiceHolder? = null
    }

    private val sipService = SipService()

    fun getSipService(): SipService = sipService
}
