package max

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Starts one of the app's services (see ServiceStarter). */
object ServiceLauncher {
    @JvmStatic
    fun start(context: Context, intent: Intent): ComponentName? = ServiceStarter.start(context, intent)
}
