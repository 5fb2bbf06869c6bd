package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.core.context.GlobalContext

/**
 * A receiver of the broadcasts its intentFilter names (by default the one [action]). The app's
 * own broadcasts are sent in-app (LocalBroadcastManager); system broadcasts (android.* actions)
 * and broadcasts guarded by a permission are received through the application context.
 */
abstract class BroadcastReceiverBase @JvmOverloads constructor(@JvmField val action: String? = null) : BroadcastReceiver() {

    open val intentFilter: IntentFilter
        get() = IntentFilter(action)

    open val permission: String?
        get() = null

    /** The context registered with, null while not registered; null too when registered in-app. */
    private var systemContext: Context? = null

    private var localManager: LocalBroadcastManager? = null

    fun register() = register(GlobalContext.get().get<Context>())

    fun register(context: Context) {
        val filter = intentFilter
        val isSystem = permission != null || filter.actionsIterator().asSequence().any { it.startsWith("android.") }
        if (isSystem) {
            val appContext = context.applicationContext ?: context
            appContext.registerReceiver(this, filter, permission, null)
            systemContext = appContext
        } else {
            val manager = LocalBroadcastManager.getInstance(context)
            manager.registerReceiver(this, filter)
            localManager = manager
        }
    }

    fun unregister() {
        systemContext?.unregisterReceiver(this)
        systemContext = null
        localManager?.unregisterReceiver(this)
        localManager = null
    }

    @Suppress("UNUSED_PARAMETER")
    fun unregister(context: Context) = unregister()
}
