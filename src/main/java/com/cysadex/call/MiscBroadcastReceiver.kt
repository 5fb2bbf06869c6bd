package com.cysadex.call

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.cysadex.engine.AppService
import max.BaseBroadcastReceiver
import max.Logger2
import max.ServiceStarter
import max.StringUtil

/**
 * BroadcastReceiver for miscellaneous non-call intents which need to be handled in the Engine.
 */
class MiscBroadcastReceiver : BaseBroadcastReceiver() {

    /**
     * Intent actions we listen for and pass on to the engine service
     */
    val intentFilterActions = listOf(
        ConnectivityManager.CONNECTIVITY_ACTION,
        Intent.ACTION_USER_PRESENT,
        "com.cysadex.cp.SonicNet_724.AccRemoved"
    )

    /**
     * Build a single intent filter covering all the actions
     */
    override fun getIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        for (action in intentFilterActions) {
            intentFilter.addAction(action)
        }
        return intentFilter
    }

    /**
     * Handle received broadcasts by forwarding supported actions to the engine service
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or an intent without an action is ignored.
        if (intent != null) {
            intent.action?.let { broadcastAction ->
                StringUtil.logJoined("Broadcast received ", broadcastAction, log, 4)
                // Explicit intents skip the filter, so the action is checked again here. Anything
                // not in the list is logged and dropped.
                if (intentFilterActions.contains(broadcastAction)) {
                    // The received broadcast is reused as an explicit intent for AppService, so
                    // its action and extras reach the engine unchanged.
                    intent.setClass(context, AppService::class.java)
                    ServiceStarter.start(context, intent)
                }
            }
        }
    }

    companion object {
        private val log = Logger2(MiscBroadcastReceiver::class.java)
    }
}
