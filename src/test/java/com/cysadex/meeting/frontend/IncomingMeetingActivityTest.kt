/*
 * Plays four meeting invitations from the meeting engine, each under its own meeting ID. Declining
 * leaves the engine idle, and letting 33 seconds of looper time pass closes an unanswered screen.
 * The engine withdrawing the invitation also closes the screen. Joining puts the engine in that
 * meeting with the signed-in number as its only participant.
 */
package com.cysadex.meeting.frontend

import android.view.View
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.sdk.MeetingStatus

/** A meeting invitation is joined (under the account's name), declined, left unanswered until it closes, or withdrawn by the inviter. */
@RunWith(RobolectricTestRunner::class)
class IncomingMeetingActivityTest {
    private val meetings = SignedInMeetings()

    @After
    fun close() = meetings.close()

    /**
     * Has the engine deliver an invitation from a chat address, then idles so the app starts the
     * incoming screen. The screen is built from the started intent, and the looper is idled again
     * so it settles before being returned.
     */
    private fun invitation(meetingId: String): IncomingMeetingActivity {
        meetings.engine.receiveInvitation(meetingId, "ann@chat.test")
        meetings.idle()
        val intent = meetings.nextActivity(IncomingMeetingActivity::class.java.name)!!
        val screen = Robolectric.buildActivity(IncomingMeetingActivity::class.java, intent).setup().get()
        meetings.idle()
        return screen
    }

    @Test
    fun anInvitationIsJoinedDeclinedLeftToTimeOutOrWithdrawn() {
        val declined = invitation("1000000555")
        // Before any answer the screen shows the invitation status text.
        assertEquals(meetings.app.getString(R.string.meeting_invite_status_text), declined.findViewById<TextView>(R.id.callStatus).text.toString())
        declined.findViewById<View>(R.id.meetingCancelButton).performClick()
        meetings.idle()
        assertTrue(declined.isFinishing)
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, meetings.engine.meetingStatus)

        // Nobody answers: the invitation closes itself after its 32 seconds.
        val unanswered = invitation("1000000556")
        // Advances the main looper one second past the 32-second timeout.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(33))
        assertTrue(unanswered.isFinishing)

        val withdrawn = invitation("1000000557")
        // The engine withdraws the invitation by its meeting ID, which alone closes the open
        // screen.
        meetings.engine.cancelInvitation("1000000557")
        meetings.idle()
        assertTrue(withdrawn.isFinishing)

        val joined = invitation("1000000558")
        // The screen is still open before the tap, so the finish checked next comes from joining.
        assertFalse(joined.isFinishing)
        joined.findViewById<View>(R.id.meetingJoinButton).performClick()
        meetings.idle()
        assertTrue(joined.isFinishing)
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, meetings.engine.meetingStatus)
        assertEquals("1000000558", meetings.engine.currentMeetingId)
        // Under the account's name.
        assertEquals(listOf(SignIn.NUMBER), meetings.engine.participants)
    }
}
