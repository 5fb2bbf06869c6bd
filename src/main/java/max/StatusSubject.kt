package max

import android.os.Handler
import android.os.Looper
import com.cysadex.network.CommPortalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import java.io.IOException
import java.util.Observable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its observers of each new [AccountCallsInfo] the account call monitoring reports (through
 * [publish]); the monitoring (see [Companion.read]) reads the account's calls from the server while
 * any subject lives: the call screens', the add-call screen's and the transfer screen's. A new subject hands its observers the last report as soon as they are added. While
 * paused, reports are held back and the newest one is delivered on [resume]. A released subject
 * gets nothing more.
 */
class StatusSubject : Observable() {

    private var paused = false
    private var pending: AccountCallsInfo? = null

    init {
        subjects.add(this)
        // A new subject has the account's calls read at once, and then while it lives.
        handler.removeCallbacks(poll)
        handler.post(poll)
    }

    override fun addObserver(o: java.util.Observer?) {
        super.addObserver(o)
        latest?.let { o?.update(this, it) }
    }

    @Synchronized
    private fun deliver(info: AccountCallsInfo) {
        if (paused) {
            pending = info
            return
        }
        setChanged()
        notifyObservers(info)
    }

    fun pause() {
        synchronized(this) { paused = true }
    }

    fun resume() {
        val held = synchronized(this) {
            paused = false
            pending.also { pending = null }
        }
        held?.let { deliver(it) }
    }

    /** Stops the reports and forgets the observers. */
    fun release() {
        subjects.remove(this)
        deleteObservers()
        // With no subject left, the monitoring stops and its last report is not handed to later ones.
        if (subjects.isEmpty()) latest = null
    }

    /** Same as [release]. */
    fun destroy() = release()

    companion object {
        private val subjects = CopyOnWriteArrayList<StatusSubject>()

        @Volatile
        private var latest: AccountCallsInfo? = null

        private val LOG = Logger2(StatusSubject::class.java)

        /** How often the account's calls are read again while a subject lives. */
        const val POLL_MILLIS = 5000L

        private val handler by lazy { Handler(Looper.getMainLooper()) }

        private val poll = Runnable { monitor() }

        /**
         * The account call monitoring: reads the subscriber's calls on all their devices from the
         * server (EAS, through the CommPortal session of the login) off the main thread, publishes
         * what they say, and reads them again every POLL_MILLIS while a subject lives.
         */
        private fun monitor() {
            handler.removeCallbacks(poll)
            if (subjects.isEmpty()) return
            val commPortal = GlobalContext.getOrNull()?.getOrNull<CommPortalService>() ?: return
            val cookie = commPortal.cookie ?: return
            CoroutineScope(Dispatchers.IO).launch {
                val info = try {
                    read(commPortal.fetchCalls(cookie))
                } catch (e: IOException) {
                    LOG.log("Can't read the account's calls: $e", 5)
                    null
                } catch (e: JSONException) {
                    LOG.log("The account's calls did not parse: $e", 5)
                    null
                }
                handler.post {
                    if (info != null && subjects.isNotEmpty()) publish(info)
                    handler.removeCallbacks(poll)
                    if (subjects.isNotEmpty()) handler.postDelayed(poll, POLL_MILLIS)
                }
            }
        }

        /**
         * What the server's list of the account's calls says: how many are connected, how many
         * there are, and the call that can be jumped: the account's only call, once connected
         * (with more calls, none can; see BaseCallActivity.doCallJump).
         */
        @JvmStatic
        fun read(reply: JSONObject): AccountCallsInfo {
            val array = reply.getJSONArray("calls")
            val calls = (0 until array.length()).map { array.getJSONObject(it) }
            val connected = calls.filter { it.optString("state") == "connected" }
            val jumpable = calls.singleOrNull()?.takeIf { it in connected }?.let { CallToJump(it.getString("id")) }
            return AccountCallsInfo(connected.size, calls.size, jumpable)
        }

        /** Called by the account call monitoring with each new report. */
        @JvmStatic
        fun publish(info: AccountCallsInfo) {
            latest = info
            subjects.forEach { it.deliver(info) }
        }
    }
}
