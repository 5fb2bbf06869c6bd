package com.cysadex.call

import android.content.Context
import android.content.Intent
import com.cysadex.engine.AppService
import max.ActionReceiver
import max.Logger2
import max.ServiceStarter

/**
 * Receives media button broadcasts and forwards them to the engine service.  No filtering of
 * key events is done here, any media button press will cause the service to be started.
 */
class RemoteControlReceiver : ActionReceiver(Intent.ACTION_MEDIA_BUTTON) {
    companion object {
        private val log = Logger2(RemoteControlReceiver::class.java)
    }

    override fun onReceive(context: Context, intent: Intent) {
        log.write("Broadcast received from media button", 4)
        // The media button intent is sent on unchanged apart from its target class, so the service
        // still gets the original action and key event extra.
        ServiceStarter.start(context,
            intent.setClass(context, AppService::class.java))
    }
}
