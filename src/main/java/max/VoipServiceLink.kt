package max

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Messages for the VoIP service, delivered as in-app broadcasts of [ACTION] carrying the
 * message's what and arguments.
 */
class VoipServiceLink(private val context: Context) {
    fun send(what: Int, arg1: Int, arg2: Int, arg3: Int) {
        val intent = Intent(ACTION)
            .putExtra("what", what)
            .putExtra("arg1", arg1)
            .putExtra("arg2", arg2)
            .putExtra("arg3", arg3)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    companion object {
        const val ACTION = "com.cysadex.cp.SonicNet_724.VOIP_SERVICE_MESSAGE"
    }
}

/** The VoIP service, as the app's services reach it. */
val AppServices.voip: VoipServiceLink
    get() = VoipServiceLink(context.applicationContext ?: context)

/** Sends message [what] with its arguments to the VoIP service. */
fun VoipServiceLink.sendMessage(what: Int, arg1: Int, arg2: Int, arg3: Int) = send(what, arg1, arg2, arg3)
