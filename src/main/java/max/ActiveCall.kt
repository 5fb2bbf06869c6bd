package max

/**
 * A click-to-dial call in progress: the server rings the user's phone ([source]) and then the
 * number called ([target]). [status] is the last CTD status (2 calling you … 8 connected; 9 and up
 * ended, see CTDCallStatusActivity).
 */
class ActiveCall(@JvmField val source: String?, @JvmField val target: String?) {

    @Volatile
    @JvmField
    var status: Int = 2

    /** The device the call was jumped to, if any. */
    @JvmField
    var jumpTarget: CallJumpTarget? = null

    /** True while the call is ringing either phone (2, 5) or connected (8). */
    fun isInProgress(): Boolean = status == 2 || status == 5 || status == 8

    /** True until the call has ended (status 9 and up). */
    fun isActive(): Boolean = status < 9

    /** Ends the call on this side; [userDriven] when the user asked. */
    fun disconnect(userDriven: Boolean, notify: Boolean, mailboxType: Any?) {
        LOG.log("Disconnect $this (user driven $userDriven)", 4)
        status = 10
    }

    /** The in-call overlay's settings while the call is shown. */
    @JvmField
    var callSettings: CallSettings? = null

    /** The server session the call was placed in. */
    @JvmField
    var session: Any? = null

    /** Drops what the call holds once it has ended. */
    fun cleanup() {
        jumpTarget = null
    }

    override fun toString(): String =
        "ActiveCall(" + ChatAddressFormatter.mask(source) + " -> " + ChatAddressFormatter.mask(target) + ", status=$status)"

    companion object {
        @JvmField
        val LOG = Logger2(ActiveCall::class.java)
    }
}
