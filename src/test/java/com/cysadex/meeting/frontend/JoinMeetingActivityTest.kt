package com.cysadex.meeting.frontend

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.AppPrefs
import max.MeetingParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 49: join a meeting by its link or ID (not with an empty ID), then return to it from the meetings page. */
@RunWith(RobolectricTestRunner::class)
class JoinMeetingActivityTest {
    private val meetings = SignedInMeetings()

    @After
    fun close() = meetings.close()

    @Test
    fun aMeetingIsJoinedByItsLinkAndReturnedTo() {
        // Signed in, the name is not typed: the user joins under the name the join screen stored last.
        AppPrefs.setString("accession meeting display name", "Bea", true)
        val byId = Robolectric.buildActivity(JoinMeetingActivity::class.java).setup().get()
        assertEquals("Bea", byId.findViewById<EditText>(R.id.participant_name_entry).text.toString())
        assertFalse(byId.findViewById<View>(R.id.join_meeting_button).isEnabled)
        byId.findViewById<EditText>(R.id.meeting_id_entry).setText("123456789")
        assertTrue(byId.findViewById<View>(R.id.join_meeting_button).isEnabled)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example.com/j/987654321?pwd=secret"))
        val byLink = Robolectric.buildActivity(JoinMeetingActivity::class.java, link).setup().get()
        assertEquals("987654321", byLink.findViewById<TextView>(R.id.meeting_id_display).text.toString())
        byLink.findViewById<View>(R.id.join_meeting_button).performClick()
        meetings.idle()
        assertTrue(byLink.isFinishing)
        assertEquals("987654321", meetings.engine.currentMeetingId)

        // The user leaves the meeting's screen for the app; the meetings page offers the way back.
        meetings.engine.minimizeMeeting()
        val page = Robolectric.buildActivity(StandaloneMeetingActivity::class.java).setup().get()
        assertEquals(View.GONE, page.findViewById<View>(R.id.join_meeting_button).visibility)
        page.findViewById<View>(R.id.return_to_meeting_button).performClick()
        meetings.idle()
        assertTrue(meetings.engine.isMeetingShown)
    }

    @Test
    fun meetingLinksNameAllDigitIdsAfterJOrInConfno() {
        fun parse(link: String) = MeetingParams.PARSER.parse(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val withPassword = parse("https://meet.example.com/j/123?pwd=p&tk=t")!!
        assertEquals(listOf("123", "p", "t", 1), listOf(withPassword.meetingId, withPassword.password, withPassword.webinarToken, withPassword.joinSource))
        assertEquals("456", parse("https://meet.example.com/j/123?confno=456")!!.meetingId)
        assertNull(parse("https://meet.example.com/j/12a"))
        assertNull(parse("https://meet.example.com/x/j/123"))
        assertNull(parse("ftp://meet.example.com/j/123"))
        assertNull(MeetingParams.PARSER.parse(Intent(Intent.ACTION_SEND, Uri.parse("https://meet.example.com/j/123"))))
    }
}
