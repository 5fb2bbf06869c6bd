package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * A BroadcastReceiver registered at run time with the filter it builds in createIntentFilter();
 * used for system broadcasts (connectivity) that apps can no longer get through the manifest.
 */
abstract class FilteredBroadcastReceiver : BroadcastReceiver() {

    private var registeredWith: Context? = null

    abstract fun createIntentFilter(): IntentFilter

    fun register(context: Context) {
        if (registeredWith != null) {
            return
        }
        ContextCompat.registerReceiver(context, this, createIntentFilter(), ContextCompat.RECEIVER_EXPORTED)
        registeredWith = context
    }

    fun unregister() {
        val context = registeredWith ?: return
        context.unregisterReceiver(this)
        registeredWith = null
    }
}
