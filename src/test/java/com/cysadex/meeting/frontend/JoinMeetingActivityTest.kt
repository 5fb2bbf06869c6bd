/*
 * Drives the join flows. Signed in, the meetings page opens the join screen with the account's
 * number as a fixed name, and the user joins by a typed ID. A minimized meeting is then returned
 * to from the page's button or from the main screen's bar. A link opened from outside goes through
 * the splash screen to the join screen with the link's meeting ID, both for a guest who types a
 * name and for a signed-in account. A last test calls the meeting-link parser directly on accepted
 * and rejected links.
 */
package com.cysadex.meeting.frontend

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.global.frontend.SplashScreenActivity
import com.cysadex.settings.SignIn
import com.cysadex.stubserver.StubServer
import java.time.Duration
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.sdk.MeetingService

/** Join a meeting by its ID or by a link from outside, signed in or not, then return to it from the meetings page. */
@RunWith(RobolectricTestRunner::class)
class JoinMeetingActivityTest {
    /**
     * Null until a test signs in, because the guest part of the link test runs before any session
     * exists.
     */
    private var meetings: SignedInMeetings? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        // close() returns Unit, so the elvis branch runs only when no session was created. In that
        // case the engine singleton is left directly, so no meeting carries into the next test.
        meetings?.close() ?: MeetingService.getInstance().leaveMeeting()
    }

    /** Opens [link] from outside the app, as Android does: the activity whose filter takes it; answers the screen it went on to. */
    private fun openLink(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves the link the way Android picks a handler, and the assertion pins the match to
        // the splash screen's intent filter.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SplashScreenActivity::class.java.name, target.name)
        // Drains earlier starts, so the read at the end returns the screen the splash went on to.
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        // setClassName makes the intent explicit for the resolved activity before the splash is
        // built from it.
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent.setClassName(app, target.name)).setup()
        // Three seconds of main looper time let any delayed work posted by the splash run before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun signedInAMeetingIsJoinedByItsIdUnderTheAccountsNameAndReturnedTo() {
        // Also stored in the field, so close() tears the session down after the test.
        val meetings = SignedInMeetings().also { this.meetings = it }
        val page = meetings.meetingsPage()
        meetings.tap(page, R.id.join_meeting_button)
        val byId = meetings.start(meetings.nextActivity(JoinMeetingActivity::class.java.name)!!) as JoinMeetingActivity
        val name = byId.findViewById<EditText>(R.id.participant_name_entry)
        assertEquals(SignIn.NUMBER, name.text.toString())
        assertFalse(name.isEnabled)
        // The join button stays disabled until a meeting ID is entered.
        assertFalse(byId.findViewById<View>(R.id.join_meeting_button).isEnabled)
        byId.findViewById<EditText>(R.id.meeting_id_entry).setText("123456789")
        meetings.tap(byId, R.id.join_meeting_button)
        assertTrue(byId.isFinishing)
        assertEquals("123456789", meetings.engine.currentMeetingId)
        assertEquals(listOf(SignIn.NUMBER), meetings.engine.participants)

        // The user leaves the meeting's screen for the app; the meetings page offers the way back.
        meetings.engine.minimizeMeeting()
        meetings.idle()
        // While a meeting is minimized, the join button is hidden in favour of the return button
        // tapped next.
        assertEquals(View.GONE, page.findViewById<View>(R.id.join_meeting_button).visibility)
        meetings.tap(page, R.id.return_to_meeting_button)
        assertTrue(meetings.engine.isMeetingShown)
        // Or the main screen's bar, which reads "tap to return".
        meetings.engine.minimizeMeeting()
        meetings.idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.callAvailableBar).visibility)
        meetings.tap(page, R.id.callAvailableBar)
        assertTrue(meetings.engine.isMeetingShown)
    }

    @Test
    fun aMeetingLinkFromOutsideOpensTheJoinScreenWithItsMeetingSignedInOrNot() {
        // Signed out (a first start): the guest types the name to join under.
        val guest = StubServer().use { openLink(it.url() + "/j/987654321?pwd=secret") }
        // The test server is only needed for its URL, so it is closed once the link is resolved.
        // With nobody signed in, the splash goes on to the join screen.
        assertEquals(JoinMeetingActivity::class.java.name, guest.component?.className)
        val asGuest = Robolectric.buildActivity(JoinMeetingActivity::class.java, guest).setup().get()
        assertEquals("987654321", asGuest.findViewById<TextView>(R.id.meeting_id_display).text.toString())
        asGuest.findViewById<EditText>(R.id.participant_name_entry).setText("Bea")
        asGuest.findViewById<View>(R.id.join_meeting_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a session helper here, the engine singleton is checked directly, and the guest
        // has joined under the typed name.
        assertEquals("987654321", MeetingService.getInstance().currentMeetingId)
        assertEquals(listOf("Bea"), MeetingService.getInstance().participants)
        // Leaves the guest's meeting so the signed-in part starts with none.
        MeetingService.getInstance().leaveMeeting()

        // Signed in: the join screen has the meeting, and the account's name.
        val meetings = SignedInMeetings().also { this.meetings = it }
        // The brand's meeting link, as the branding gives it.
        val member = openLink(meetings.server.url() + "/j/555000111")
        // The signed-in session starts the join screen the splash chose and lets it settle.
        val asMember = meetings.start(member)
        assertEquals("555000111", asMember.findViewById<TextView>(R.id.meeting_id_display).text.toString())
        meetings.tap(asMember, R.id.join_meeting_button)
        assertEquals("555000111", meetings.engine.currentMeetingId)
        assertEquals(listOf(SignIn.NUMBER), meetings.engine.participants)
    }

    @Test
    fun meetingLinksNameAllDigitIdsAfterJOrInConfno() {
        // Parses a VIEW intent for the link; null means the link is not taken as a meeting link.
        fun parse(link: String) = MeetingParams.PARSER.parse(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val withPassword = parse("https://meet.example.com/j/123?pwd=p&tk=t")!!
        // pwd and tk fill the password and the webinar token, and the join source compares equal
        // to the number 1.
        assertEquals(listOf("123", "p", "t", 1), listOf(withPassword.meetingId, withPassword.password, withPassword.webinarToken, withPassword.joinSource))
        // A confno parameter names the meeting in place of the digits after /j/.
        assertEquals("456", parse("https://meet.example.com/j/123?confno=456")!!.meetingId)
        // The rejected cases that follow are a non-digit ID, a /j/ segment that is not at the
        // start of the path, an ftp scheme, and a SEND action instead of VIEW.
        assertNull(parse("https://meet.example.com/j/12a"))
        assertNull(parse("https://meet.example.com/x/j/123"))
        assertNull(parse("ftp://meet.example.com/j/123"))
        assertNull(MeetingParams.PARSER.parse(Intent(Intent.ACTION_SEND, Uri.parse("https://meet.example.com/j/123"))))
    }
}
