package max

import android.os.Handler
import android.os.Looper
import java.util.Observable

/** A call in progress on another of the user's phones that can be pulled to the app. */
data class PullableCall(val id: String, val number: String, val name: String?, val fromDesk: Boolean) : CallRecord(id)

/** Where the calls that can be pulled are found. */
fun interface CallPullSource {
    fun pullableCalls(): List<PullableCall>
}

/**
 * Watches for a call to pull while resumed: every POLL_MILLIS it asks the source, and tells its
 * observers when the call to offer changes (the first call found, or null when there is none).
 */
class StatusObservable(private val source: CallPullSource) : Observable() {

    private val handler = Handler(Looper.getMainLooper())

    private var current: PullableCall? = null

    private var running = false

    private val poll = object : Runnable {
        override fun run() {
            if (!running) {
                return
            }
            val call = try {
                source.pullableCalls().firstOrNull()
            } catch (e: StatusException) {
                log.write("Can't get the calls to pull: $e", 5)
                current
            }
            if (call != current) {
                current = call
                setChanged()
                notifyObservers(call)
            }
            handler.postDelayed(this, POLL_MILLIS)
        }
    }

    /** Whether this call is the one offered now. */
    fun matches(call: PullableCall?): Boolean = call != null && call == current

    /** Whether the record is the call offered now, so it may still be pulled. */
    fun test(record: CallRecord?): Boolean = record is PullableCall && matches(record)

    fun resume() {
        if (!running) {
            running = true
            handler.post(poll)
        }
    }

    fun pause() {
        running = false
        handler.removeCallbacks(poll)
    }

    fun release() {
        pause()
        deleteObservers()
    }

    companion object {
        const val POLL_MILLIS = 5000L

        private val log = Logger2(StatusObservable::class.java)
    }
}

/** The status asked for can't be had now (not known yet, or the server did not answer). */
class StatusException(message: String) : Exception(message)
