package max

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the user's calls: the VoIP calls being tracked ([getCalls]) and the click-to-dial call in
 * progress ([activeCall]).
 */
class CallManager {
    private val calls = CopyOnWriteArrayList<Any>()

    @Volatile
    var activeCall: ActiveCall? = null
        private set

    @Volatile
    var connectedCalls: Int = 0
        private set

    fun getCalls(): List<Any> = calls

    /** Follows the call in progress for the screens that show it; null when no call is followed. */
    @Volatile
    var currentTracker: CallTracker? = null

    fun currentCallTracker(): CallTracker? = currentTracker

    fun addCall(call: Any) {
        calls.addIfAbsent(call)
    }

    fun removeCall(call: Any) {
        calls.remove(call)
    }

    /**
     * Starts a click-to-dial call from [source] to [target]. When one is already in progress that
     * call is returned (and no new one starts); otherwise null, and the screen follows the new
     * call through CTD status broadcasts.
     */
    @Synchronized
    fun placeCall(source: String?, target: String?): ActiveCall? {
        val existing = activeCall
        if (existing != null && existing.isInProgress()) {
            LOG.log("CTD call already in progress: $existing", 4)
            return existing
        }
        activeCall = ActiveCall(source, target)
        LOG.log("Start CTD call " + activeCall, 4)
        return null
    }

    /** Ends the click-to-dial call in progress, if any. */
    @Synchronized
    fun endCall() {
        activeCall?.disconnect(true, false, null)
        activeCall = null
    }

    fun callConnected() {
        connectedCalls++
    }

    fun callEnded() {
        if (connectedCalls > 0) connectedCalls--
    }

    /** Notes a change to one of the calls (hold, merge …) in the log. */
    fun refresh() {
        LOG.log("Calls changed: ${calls.size} tracked, $connectedCalls connected", 3)
    }

    /** Kotlin default-argument entry points, as Java callers reach them. */
    object Defaults {
        @JvmStatic
        fun refresh(manager: CallManager, a: Boolean, b: Boolean, c: Boolean, d: Int, e: Int, f: Int, g: Any?, mask: Int, marker: Any?) =
            manager.refresh()
    }

    companion object {
        private val LOG = Logger2(CallManager::class.java)
    }
}
