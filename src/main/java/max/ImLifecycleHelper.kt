package max

import android.content.Context

/**
 * Between start and stop, tells its listener on the main thread when the phone book changed; a
 * burst of changes within delaySeconds is told once (the contacts' ContactChangeNotifier).
 */
class ImLifecycleHelper(context: Context, listener: ContactsUpdateListener, delaySeconds: Long) {
    private val notifier = ContactChangeNotifier(context, object : ContactChangeListener {
        override fun onContactChanged() = listener.onContactsUpdate()
    }, delaySeconds * 1000)

    fun start() = notifier.register()

    fun stop() = notifier.unregister()
}
