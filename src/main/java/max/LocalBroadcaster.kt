package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Sends the app's internal broadcasts (state changes such as PERSISTENT_NOTIF_BROADCAST or call
 * state) so that only this app receives them: the intent is limited to the app's package and
 * receivers are registered unexported.
 */
open class LocalBroadcaster(private val context: Context) {

    open fun sendBroadcast(intent: Intent) {
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        context.unregisterReceiver(receiver)
    }
}
