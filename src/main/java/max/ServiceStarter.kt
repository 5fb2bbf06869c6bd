package max

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Starts the app's services. From Android 8 a background app may not call startService, so a
 * start refused for that reason is retried as a foreground-service start (the service then calls
 * startForeground itself, as AppService does in onCreate and onStartCommand).
 */
object ServiceStarter {
    private val log = Logger2(ServiceStarter::class.java)

    @JvmStatic
    fun start(context: Context, intent: Intent): ComponentName? {
        return try {
            context.startService(intent)
        } catch (e: IllegalStateException) {
            log.write("Can't start service in the background, start it in the foreground: $e", 5)
            startForegroundService(context, intent)
            intent.component
        }
    }

    @JvmStatic
    fun startForegroundService(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }
}
