package max

import java.util.Observable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its observers of each new [AccountCallsInfo] the account call monitoring reports (through
 * [publish]). A new subject hands its observers the last report as soon as they are added. While
 * paused, reports are held back and the newest one is delivered on [resume]. A released subject
 * gets nothing more.
 */
class StatusSubject : Observable() {

    private var paused = false
    private var pending: AccountCallsInfo? = null

    init {
        subjects.add(this)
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
    }

    /** Same as [release]. */
    fun destroy() = release()

    companion object {
        private val subjects = CopyOnWriteArrayList<StatusSubject>()

        @Volatile
        private var latest: AccountCallsInfo? = null

        /** Called by the account call monitoring with each new report. */
        @JvmStatic
        fun publish(info: AccountCallsInfo) {
            latest = info
            subjects.forEach { it.deliver(info) }
        }
    }
}
