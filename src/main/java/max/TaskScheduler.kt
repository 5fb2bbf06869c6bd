package max

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Sends the app's broadcasts inside the process (LocalBroadcastManager): results of background
 * work (PPS config got, CDAP request complete …) to the screens and services that listen. One
 * instance for the process (SingletonFactory); the names are the ones different callers use.
 */
class TaskScheduler(context: Context) {

    private val manager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    fun sendBroadcast(intent: Intent): Boolean = manager.sendBroadcast(intent)

    fun schedule(intent: Intent): Boolean = sendBroadcast(intent)

    fun broadcast(intent: Intent): Boolean = sendBroadcast(intent)

    fun dispatch(intent: Intent): Boolean = sendBroadcast(intent)

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var instance: TaskScheduler? = null
    }
}
