package com.cysadex.global.frontend

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.viewModelScope
import com.cysadex.login.frontend.LoginActivityBase
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import max.CdapVersionRequester
import max.CoroutineSettings
import max.LatestEventTimeStore
import max.Logger2 as Logger
import max.MeetingViewModel
import max.StartupHistory
import max.Tab
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class SplashScreenActivity : LoginActivityBase(1) {

    companion object {
        private val logger = Logger(SplashScreenActivity::class.java)
        @JvmField val logger3: Logger = logger
        /**
         * Companion fields live as long as the process. firstLaunch is true only for the first
         * creation of this activity, and showSplash carries over between instances.
         */
        private var firstLaunch = true
        private var showSplash = true
    }

    private val viewModel by viewModel<MeetingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.data
        val action = intent.action
        if (data != null && "tel" == data.scheme && (Intent.ACTION_VIEW == action || Intent.ACTION_DIAL == action)) {
            retrievedTabId = Tab.DIALER
        } else if (data != null && "tel" == data.scheme && Intent.ACTION_CALL == action && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            retrievedTabId = Tab.DIALER
            intent.putExtra("make_immediate_call", true)
        } else if (data != null && "smsto" == data.scheme && Intent.ACTION_SENDTO == action) {
            retrievedTabId = Tab.MESSAGES
        } else {
            val extra = intent.getSerializableExtra("TabId")
            // Null when the extra is missing or is not a Tab.
            retrievedTabId = extra as? Tab
        }

        // Update the splash screen flag to reflect whether we've been force to show it in the intent
        showSplash = intent.getBooleanExtra("show_splash", showSplash)

        // On the first launch, store the startup date; otherwise record the cold start time
        if (firstLaunch){
            logger.log("Start app", 4)
            firstLaunch = false
            eventLogger.log("Startup")

            val startupHistory = get<StartupHistory>()
            val date = Date()
            StartupHistory.logger.log("Started at $date", 4)
            var dates: MutableList<Date> = startupHistory.loadStartupDates()
            // No stored dates means the app has never started before, so this start is marked as a
            // fresh install.
            if (dates.isEmpty()) {
                startupHistory.preferences.setBoolean("is_fresh_install", true)
            }
            dates.add(date)
            // Keep only the five most recent startup dates
            if (dates.size > 5) {
                // For example, with six dates, subList(1, 6) keeps the last five. They are copied
                // into a new list so it no longer refers to the original.
                dates = ArrayList(dates.subList(dates.size - 5, dates.size))
            }
            val file = File(startupHistory.context.filesDir, "startupDates")
            var stream: ObjectOutputStream? = null
            try {
                StartupHistory.logger.log("Write startup dates to file $file", 4)
                stream = ObjectOutputStream(BufferedOutputStream(FileOutputStream(file)))
                stream.writeObject(dates)
            } catch (e: IOException) {
                StartupHistory.logger.logError("Error writing to startup dates file", e)
            }
            // Also reached after an IOException, so an opened stream is still closed. stream is
            // null if opening failed.
            try {
                stream?.close()
            } catch (e: IOException) {
                StartupHistory.logger.logError("Error writing to startup dates file", e)
            }
        } else {
            get<LatestEventTimeStore>().also {
                it.recordEventTime("COLD_START_TIME",
                    System.currentTimeMillis())
                it.loadEventTimes()
            }
        }

        // Record when this foreground session started
        get<LatestEventTimeStore>().recordEventTime(
            "FOREGROUND_SESSION_STARTED", System.currentTimeMillis())

        // Each start polls the brand's CDAP branding, which gives the servers' addresses (CommPortal,
        // SIP provisioning, meetings) and the switches the login and the engine read.
        CoroutineScope(get<CoroutineSettings>().coroutineContext).launch { get<CdapVersionRequester>().run() }

        viewModel.state.observe(this) {
            startScreenFlow(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Once the timer is running, the state observer takes over, so resuming must not start it
        // again.
        if (viewModel.state.value == MeetingViewModel.State.TIMER_STARTED) {
            return
        }
        // A magic link is read first; the callback then runs the splash flow.
        max.DispatchingCallback(this, 0).onSuccess(max.MagicLinks.pending(intent))
    }

    fun runSplashFlow() {
        logger.logIntent(intent)

        if (showSplash) {
            logger.log("Display splash screen for intent: $intent", 4)

            MeetingViewModel.logger.log("Display splash screen for 2 seconds", 4)
            viewModel.viewModelScope.launch {
                viewModel.runSplashTimer()
            }
            // Cleared so later runs in this process go straight to routeNextScreen, unless an
            // intent sets show_splash.
            showSplash = false
        } else {
            // Go straight to the next activity
            routeNextScreen()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // No options menu for this activity
        return false
    }

    override fun onBackPressed() {
        // Overriding and doing nothing here to disable the back button for this activity
    }

}
