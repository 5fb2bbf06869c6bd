package max

import java.util.concurrent.atomic.AtomicInteger

/**
 * Held while phone book changes are being taken back into the app and to the server, so that no
 * save of the app's contacts into the phone book runs over them meanwhile.
 */
class SaveBlocker {
    private val holders = AtomicInteger()

    fun isActive(): Boolean = holders.get() > 0

    inline fun <T> whileHeld(block: () -> T): T {
        acquire()
        try {
            return block()
        } finally {
            release()
        }
    }

    fun acquire() {
        holders.incrementAndGet()
    }

    fun release() {
        holders.decrementAndGet()
    }
}
