/*
 * Registers one ContentObserver on the contacts authority, including its descendants, so that any
 * change there calls the observer's onContactsUpdated. The started flag makes repeated start calls
 * register only once, and makes stop do nothing unless the observer is registered.
 */
package max

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract

/**
 * Tells its observer, on the main thread, whenever the phone book changes, between start and stop.
 */
class ContactsStateMonitor(private val context: Context, private val observer: IImContactsStateObserver) {

    /**
     * With the main looper's handler, onChange runs on the main thread whichever thread the
     * provider notifies from.
     */
    private val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            observer.onContactsUpdated()
        }
    }
    private var started = false

    fun start() {
        if (started) return
        started = true
        context.contentResolver.registerContentObserver(ContactsContract.AUTHORITY_URI, true, contentObserver)
    }

    fun stop() {
        if (!started) return
        started = false
        context.contentResolver.unregisterContentObserver(contentObserver)
    }
}
