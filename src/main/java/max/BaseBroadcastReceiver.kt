package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * A BroadcastReceiver that says which broadcasts it wants through getIntentFilter(), so it can be
 * registered at run time as well as in the manifest.
 */
abstract class BaseBroadcastReceiver : BroadcastReceiver() {

    abstract fun getIntentFilter(): IntentFilter

    fun register(context: Context) {
        ContextCompat.registerReceiver(context, this, getIntentFilter(), ContextCompat.RECEIVER_EXPORTED)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }
}
