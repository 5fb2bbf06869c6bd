package max

import com.cysadex.network.CommPortalService
import android.content.Intent
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Keeps the user's calls: the VoIP calls being tracked ([getCalls]) and the click-to-dial call in
 * progress ([activeCall]).
 */
class CallManager : KoinComponent {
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
        follow(activeCall!!)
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

    /**
     * Places the click-to-dial call on the CommPortal server, in the session of the last login, and
     * follows its status there until it ends, telling the status screen each change
     * (CTD_STATUS_CHANGED with "ctdstatus"). A call ended here (10) is then ended on the server.
     * A failure ends the call with 12 when the server can't be reached, 11 when its reply doesn't
     * parse.
     */
    private fun follow(call: ActiveCall) {
        val commPortal = get<CommPortalService>()
        val broadcaster = get<TaskScheduler>()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val session = commPortal.cookie ?: throw IOException("Not logged in to CommPortal")
                call.session = session
                var state = commPortal.startCtdCall(session, call.source, call.target)
                while (report(call, state.status, broadcaster)) {
                    delay(STATUS_POLL_MILLIS)
                    state = commPortal.ctdCallStatus(session, state.callId)
                }
                if (call.status == 10) commPortal.endCtdCall(state.callId, session)
            } catch (e: IOException) {
                LOG.log("IOException in CTD call: $e", 5)
                report(call, 12, broadcaster, true)
            } catch (e: JSONException) {
                LOG.log("JSONException in CTD call: $e", 5)
                report(call, 11, broadcaster, true)
            }
        }
    }

    /** Takes a status for the call (one the server gave only while the call goes on) and tells the screen when it changed; true while the call goes on. */
    private fun report(call: ActiveCall, status: Int, broadcaster: TaskScheduler, failed: Boolean = false): Boolean {
        synchronized(call) {
            if (!call.isActive() && !failed) return false
            if (status != call.status) {
                call.status = status
                broadcaster.sendBroadcast(Intent("com.cysadex.cp.SonicNet_724.CTD_STATUS_CHANGED").putExtra("ctdstatus", status))
            }
            return call.isActive()
        }
    }

    companion object {
        private val LOG = Logger2(CallManager::class.java)
        /** How often the status of a click-to-dial call is read from the server. */
        private const val STATUS_POLL_MILLIS = 1000L
    }
}
