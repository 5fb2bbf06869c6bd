/*
 * Shows a splash layout while it hands its launching intent to AppService, then closes itself once
 * it is no longer needed. It closes when a no-calls-in-progress broadcast arrives, when the
 * activity stops, or right after creation if the splash-screen setting is on and either the app is
 * in the foreground or a call is already active. Every exit goes through finishPlaceholder, which
 * keeps the task only for the join-existing-meeting action.
 */
package com.cysadex.global.frontend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cysadex.common.ForegroundTracker
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import max.BaseActivity
import max.CallStatus
import max.Logger2 as Logger
import max.ActionBroadcastReceiver
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.koin.core.component.inject

/**
 * This Activity displays a splash screen while a call or meeting is being started.
 */

class IncomingCallOrMeetingPlaceholderActivity : BaseActivity() {

    companion object {
        private val logger = Logger(IncomingCallOrMeetingPlaceholderActivity::class.java)
    }

    private val foregroundTracker by inject<ForegroundTracker>()
    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts are handled only while
     * this activity exists.
     */
    private val noCallsReceiver = object : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.pjsip.NoCallsInProgress"){
        override fun onReceive(context: Context, intent: Intent) {
            // Only intents whose action matches the receiver's own action close the placeholder;
            // anything else is ignored.
            if (action == intent.action) {
                logger.log("Received no calls in progress broadcast", 4)
                finishPlaceholder()
            }
        }
    }

    /**
     * Finish the placeholder activity when joining an existing meeting, otherwise also remove the task
     */
    private fun finishPlaceholder() {
        if (intent.action == "com.cysadex.cp.SonicNet_724.meeting.JOIN_EXISTING_MEETING") {
            finish()
        } else {
            // Any other action, including a null one, also removes the task from the recent-tasks
            // list.
            finishAndRemoveTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        noCallsReceiver.register()

        logger.logIntent(intent)
        logger.logIntentDetails("Display splash screen for call/meeting",intent,false)

        setContentView(R.layout.splash_screen_activity)

        // The same intent object, with its action and extras, is retargeted at AppService, so the
        // service gets exactly what the caller sent here.
        intent.setClass(this, AppService::class.java)
        startService(intent)
        lifecycleScope.launch {
            val isUseSplashScreen = dependencies.useSplashScreen.value
            // If this is false the placeholder stays up until the broadcast or onStop closes it.
            if (isUseSplashScreen && (foregroundTracker.inForeground || CallStatus.instance.hasActiveCalls())) {
                finishPlaceholder()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        noCallsReceiver.unregister()
    }

    override fun onStop() {
        super.onStop()
        // Closing on stop means the placeholder is never left behind once another screen covers
        // it.
        finishPlaceholder()
    }

    override fun onBackPressed() {
        // Overriding and doing nothing here to disable the back button for this activity
    }
}
