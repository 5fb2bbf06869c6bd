package com.cysadex.meeting.frontend

import android.content.Intent
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.SettingsActivity
import max.DialerTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 53: meetings-only mode shows the meetings page, and its settings link opens the settings. */
@RunWith(RobolectricTestRunner::class)
class StandaloneMeetingActivityTest {
    private val meetings = SignedInMeetings()

    @After
    fun close() = meetings.close()

    @Test
    fun meetingsOnlyModeShowsTheMeetingsPageAndOpensSettingsWhenAskedFor() {
        val screen = Robolectric.buildActivity(StandaloneMeetingActivity::class.java,
            Intent(meetings.app, StandaloneMeetingActivity::class.java).putExtra("TabId", DialerTab.SETTINGS)).setup().get()
        meetings.idle()

        for (button in listOf(R.id.create_meeting_button, R.id.schedule_meeting_button, R.id.join_meeting_button)) {
            assertEquals(View.VISIBLE, screen.findViewById<View>(button).visibility)
        }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.return_to_meeting_button).visibility)
        val settings = meetings.nextActivity(SettingsActivity::class.java.name)!!
        assertEquals(DialerTab.SETTINGS, settings.getSerializableExtra("TabId"))
    }

    @Test
    fun withoutMeetingsInTheClassOfServiceOnlyJoiningIsOffered() {
        meetings.classOfService(meetingsAllowed = false)
        val screen = Robolectric.buildActivity(StandaloneMeetingActivity::class.java).setup().get()

        assertEquals(View.GONE, screen.findViewById<View>(R.id.create_meeting_button).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.schedule_meeting_button).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.join_meeting_button).visibility)
    }
}
