/*
 * Reacts to the broadcast it receives, which it logs as device boot. It starts the XMPP service
 * through ImHelper, then enables the app services if PPS is enabled, the user can be logged in, or
 * XMPP is enabled.
 */
package com.cysadex.engine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import max.AppServices
import max.FeatureService
import max.ImHelper
import max.KoinComponent
import max.Logger2
import max.get

class LoggedInBootReceiver : BroadcastReceiver(), KoinComponent {
    override fun onReceive(context: Context, intent: Intent) {
        log.write("Device has booted up, start Android VM services", Log.INFO)

        val imHelper: ImHelper = get()
        imHelper.startXmppServiceAtStartup(context)
        val appServices: AppServices = get()

        // This is the same condition App.onCreate passes to enableServices.
        appServices.enableServices(get<FeatureService>().isPpsEnabled() || get<FeatureService>().canBeLoggedIn() || get<ImHelper>().isXmppServiceEnabled())
    }

    companion object {
        private val log = Logger2(LoggedInBootReceiver::class.java)
    }
}
