/*
 * Wraps a ContentObserver whose callbacks go through a Handler on the main looper, so onChange
 * always runs on the main thread. register and unregister do nothing when isRegistered already
 * shows that state.
 */
package max

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper

/** Watches a content URI (and what is below it) and runs onChange on the main thread for each change. */
class NotificationObserver(val context: Context, val uri: Uri, private val onChange: () -> Unit) {

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            onChange()
        }
    }

    @Volatile
    var isRegistered = false
        private set

    fun register() {
        if (isRegistered) {
            return
        }
        try {
            // Passing true also reports changes to URIs below uri. A SecurityException is logged
            // at level 5 and leaves isRegistered false, so a later register() tries again.
            context.contentResolver.registerContentObserver(uri, true, observer)
            isRegistered = true
        } catch (e: SecurityException) {
            log.write("Cannot watch $uri: $e", 5)
        }
    }

    fun unregister() {
        if (isRegistered) {
            context.contentResolver.unregisterContentObserver(observer)
            isRegistered = false
        }
    }

    companion object {
        private val log = Logger2(NotificationObserver::class.java)
    }
}
