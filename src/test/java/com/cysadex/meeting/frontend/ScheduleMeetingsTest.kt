package com.cysadex.meeting.frontend

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** After a plain login, "Schedule & view upcoming meetings" opens the browser at the meeting web host; without a browser it says so. */
@RunWith(RobolectricTestRunner::class)
class ScheduleMeetingsTest {
    private val meetings = SignedInMeetings()

    @After
    fun close() = meetings.close()

    @Test
    fun scheduleOpensTheMeetingWebPageInTheBrowserOrSaysThereIsNone() {
        val screen = meetings.meetingsPage()
        val schedule = screen.findViewById<View>(R.id.schedule_meeting_button)
        // The meeting web service on the host of the brand's meeting link, as the branding polled at the start gives it.
        val page = Uri.parse("https://" + Uri.parse(meetings.server.url()).host + "/meeting")

        schedule.performClick()
        assertEquals(meetings.app.getString(R.string.schedule_a_meeting_error_no_browser), ShadowToast.getTextOfLatestToast())

        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } }
        shadowOf(meetings.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, page), browser)
        // The page discards a second tap within half a second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        schedule.performClick()
        val opened = generateSequence { shadowOf(meetings.app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(page, opened.data)
    }
}
