package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.core.context.GlobalContext

/**
 * A receiver of one in-app broadcast action (sent through LocalBroadcastManager). Subclasses
 * compare intent.action with [receiverAction] (also [action]) and act.
 */
abstract class ActionBroadcastReceiver(@JvmField val receiverAction: String) : ContextBroadcastReceiver() {

    @JvmField
    val action: String = receiverAction

    /** The context last registered with (unregister() uses it once Koin has closed). */
    private var registeredWith: Context? = null

    override fun register(context: Context) {
        registeredWith = context
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(receiverAction))
    }

    override fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    /** Registers with the application's context, as Koin holds it. */
    fun register() = register(GlobalContext.get().get<Context>())

    fun unregister() = unregister(registeredWith ?: GlobalContext.get().get<Context>())

    /** Hears the app's own broadcasts of the action (sent to the app's package). */
    fun registerLocal() = register()

    fun unregisterLocal() = unregister()
}
