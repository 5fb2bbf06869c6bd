package com.cysadex.meeting.frontend

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.global.frontend.SplashScreenActivity
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.frontend.SettingsActivity
import java.time.Duration
import max.DialerTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An account whose class of service has meetings alone lands on the meetings screen at
 * login and at each start; a start that asks for the settings opens them over it. Other accounts
 * land on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StandaloneMeetingActivityTest {
    private var meetings: SignedInMeetings? = null

    @After
    fun close() {
        meetings?.close()
    }

    /** Starts the app from its launcher (with [extras]); answers the screen the splash went on to. */
    private fun startApp(meetings: SignedInMeetings, vararg extras: Pair<String, DialerTab>): Intent {
        val launcher = meetings.app.packageManager.getLaunchIntentForPackage(meetings.app.packageName)!!
        extras.forEach { (key, tab) -> launcher.putExtra(key, tab) }
        while (shadowOf(meetings.app).nextStartedActivity != null) { /* drop earlier starts */ }
        Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(meetings.app).nextStartedActivity
    }

    @Test
    fun aMeetingsOnlyAccountLandsOnTheMeetingsScreenAtLoginAndAtEachStart() {
        val meetings = SignedInMeetings("""{"isMeetingAllowed":true}""").also { this.meetings = it }
        assertEquals(StandaloneMeetingActivity::class.java.name, meetings.loginWentOnTo.component?.className)
        for (button in listOf(R.id.create_meeting_button, R.id.schedule_meeting_button, R.id.join_meeting_button)) {
            assertEquals(View.VISIBLE, meetings.home.findViewById<View>(button).visibility)
        }
        assertEquals(View.GONE, meetings.home.findViewById<View>(R.id.return_to_meeting_button).visibility)

        assertEquals(StandaloneMeetingActivity::class.java.name, startApp(meetings).component?.className)
        // A start that asks for the settings opens them over the meetings screen.
        val withSettings = startApp(meetings, "TabId" to DialerTab.SETTINGS)
        assertEquals(StandaloneMeetingActivity::class.java.name, withSettings.component?.className)
        meetings.start(withSettings)
        val settings = meetings.nextActivity(SettingsActivity::class.java.name)!!
        assertEquals(DialerTab.SETTINGS, settings.getSerializableExtra("TabId"))
    }

    @Test
    fun anAccountWithMoreThanMeetingsLandsOnTheMainScreen() {
        val meetings = SignedInMeetings("""{"isMeetingAllowed":true,"isIMAllowed":true}""").also { this.meetings = it }
        assertEquals(MainActivity::class.java.name, meetings.loginWentOnTo.component?.className)
        assertEquals(MainActivity::class.java.name, startApp(meetings).component?.className)
    }
}
