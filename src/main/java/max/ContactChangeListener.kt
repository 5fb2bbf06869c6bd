package max

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import com.cysadex.im.frontend.ContactsBarFragment

/** Told when contacts change, so the names shown can be looked up again. */
interface ContactChangeListener {
    fun onContactChanged()
}

/**
 * Tells a listener, between register and unregister, when the phone book changes; a burst of
 * changes is told once, delayMs after the last.
 */
class ContactChangeNotifier(
    private val context: Context,
    private val listener: ContactChangeListener,
    private val delayMs: Long
) {
    private val handler = Handler(Looper.getMainLooper())
    private val notify = Runnable { listener.onContactChanged() }
    private val observer = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            handler.removeCallbacks(notify)
            handler.postDelayed(notify, delayMs)
        }
    }
    private var registered = false

    fun register() {
        if (registered) return
        registered = true
        context.contentResolver.registerContentObserver(ContactsContract.AUTHORITY_URI, true, observer)
    }

    fun unregister() {
        if (!registered) return
        registered = false
        handler.removeCallbacks(notify)
        context.contentResolver.unregisterContentObserver(observer)
    }
}

/** An address bar's watch on contacts: any change makes the bar look its recipients up again. */
class ContactContentObserver(private val fragment: ContactsBarFragment, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        fragment.onContactChanged()
    }
}
