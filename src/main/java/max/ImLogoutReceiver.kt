package max

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Closes a chat-dependent screen when the user is signed out of chat. */
class ImLogoutReceiver(private val activity: Activity) : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.im.IM_LOGOUT") {
    override fun onReceive(context: Context, intent: Intent) {
        LOG.log("Signed out of chat, closing ${activity.javaClass.simpleName}", 4)
        activity.finish()
    }

    companion object {
        private val LOG = Logger2(ImLogoutReceiver::class.java)
    }
}
