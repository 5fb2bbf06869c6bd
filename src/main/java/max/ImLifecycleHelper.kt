package max

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract

/**
 * Between start and stop, tells its listener on the main thread when the phone book changed; a
 * burst of changes within delaySeconds is told once.
 */
class ImLifecycleHelper(
    private val context: Context,
    private val listener: ContactsUpdateListener,
    private val delaySeconds: Long
) {
    private val handler = Handler(Looper.getMainLooper())
    private val notify = Runnable { listener.onContactsUpdate() }
    private val observer = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            handler.removeCallbacks(notify)
            handler.postDelayed(notify, delaySeconds * 1000)
        }
    }
    private var started = false

    fun start() {
        if (started) return
        started = true
        context.contentResolver.registerContentObserver(ContactsContract.AUTHORITY_URI, true, observer)
    }

    fun stop() {
        if (!started) return
        started = false
        handler.removeCallbacks(notify)
        context.contentResolver.unregisterContentObserver(observer)
    }
}
