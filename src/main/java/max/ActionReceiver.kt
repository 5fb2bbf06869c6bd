package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A BroadcastReceiver for a fixed set of actions that registers itself. register() with no
 * argument uses the application Context from Koin. The app's own actions are not exported; an
 * android.* action (system broadcast) is received from the system as well.
 */
abstract class ActionReceiver(vararg val actions: String) : BroadcastReceiver(), KoinComponent {

    /** The Context this receiver is registered with, or null when it is not registered. */
    private var registeredWith: Context? = null

    abstract override fun onReceive(context: Context, intent: Intent)

    fun intentFilter(): IntentFilter {
        val filter = IntentFilter()
        for (action in actions) {
            filter.addAction(action)
        }
        return filter
    }

    fun register() {
        register(get<Context>())
    }

    fun register(context: Context) {
        if (registeredWith != null) {
            return
        }
        val system = actions.any { it.startsWith("android.") }
        ContextCompat.registerReceiver(context, this, intentFilter(),
            if (system) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED)
        registeredWith = context
    }

    fun unregister() {
        val context = registeredWith ?: return
        unregister(context)
    }

    fun unregister(context: Context) {
        if (registeredWith == null) {
            return
        }
        context.unregisterReceiver(this)
        registeredWith = null
    }

    val isRegistered: Boolean
        get() = registeredWith != null
}
