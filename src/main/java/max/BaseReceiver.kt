package max

import android.content.Context
import android.content.Intent

/** An ActionBroadcastReceiver whose subclasses handle the intent in onIntent (null-safe). */
abstract class BaseReceiver(action: String) : ActionBroadcastReceiver(action) {

    abstract fun onIntent(context: Context, intent: Intent?)

    override fun onReceive(context: Context, intent: Intent?) {
        onIntent(context, intent)
    }
}
