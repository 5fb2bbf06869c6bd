package max

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Sends what a screen left pending when the app went to the background: the number (and name) it
 * was acting on, as a local broadcast the call and chat screens pick up.
 */
class NotifierCore {
    fun notifyPending(context: Context, number: String?, name: String?) {
        if (number.isNullOrEmpty()) return
        val intent = Intent(ACTION_PENDING).putExtra("number", number).putExtra("name", name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    companion object {
        const val ACTION_PENDING = "com.cysadex.cp.SonicNet_724.PENDING_ACTION"
    }
}
