package com.cysadex.meeting.frontend

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.AppPrefs
import max.Recipient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.sdk.MeetingStatus

/**
 * Job 48: the meetings page creates a meeting; its link is copied; the invitees are invited and the
 * host waits for them, then starts the meeting, or cancels it, or an invitee joins.
 */
@RunWith(RobolectricTestRunner::class)
class CreateMeetingTest {
    private val meetings = SignedInMeetings()

    @After
    fun close() = meetings.close()

    /** Creates a meeting from the meetings page with [invitees] chosen, and invites them: the waiting screen. */
    private fun createAndInvite(invitees: ArrayList<Recipient>, copyLink: Boolean = false): WaitingForParticipantsActivity {
        val page = Robolectric.buildActivity(StandaloneMeetingActivity::class.java).setup().get()
        page.findViewById<View>(R.id.create_meeting_button).performClick()
        val create = meetings.nextActivity(InviteMeetingParticipantsActivity::class.java.name)!!
        // The invitees chosen in chat, as the chat screens hand them over.
        create.putParcelableArrayListExtra("meeting invitees", invitees)
        val invite = Robolectric.buildActivity(InviteMeetingParticipantsActivity::class.java, create).setup().get()
        val meetingId = meetings.engine.currentMeetingId!!
        if (copyLink) {
            invite.findViewById<View>(R.id.copy_meeting_id_button).performClick()
            val copy = meetings.nextActivity(CopyToClipboardActivity::class.java.name)!!
            Robolectric.buildActivity(CopyToClipboardActivity::class.java, copy).setup()
            val clip = meetings.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
            assertEquals("https://meet.example.com/j/$meetingId", clip)
        }
        invite.findViewById<View>(R.id.inviteButton).performClick()
        com.cysadex.settings.idleUntil { invite.isFinishing }
        assertEquals(invitees.map { it.address }, meetings.engine.invitees)
        val waiting = meetings.nextActivity(WaitingForParticipantsActivity::class.java.name)!!
        assertEquals(meetingId, waiting.getStringExtra("meeting id"))
        return Robolectric.buildActivity(WaitingForParticipantsActivity::class.java, waiting).setup().get()
    }

    @Test
    fun aCreatedMeetingIsStartedCancelledOrJoinedByAnInvitee() {
        AppPrefs.putString("com.cysadex.cp.SonicNet_724.AMeetOptions.VanityUrl", "https://meet.example.com/j", false)
        val ann = Recipient.fromImAddress("Ann", "ann@chat.test")
        val started = createAndInvite(arrayListOf(ann, Recipient.fromImAddress("Cy", "cy@chat.test")), copyLink = true)
        assertEquals(meetings.app.getString(R.string.meeting_waiting_default_contact_name), started.findViewById<TextView>(R.id.contactName).text.toString())
        meetings.engine.minimizeMeeting()
        started.findViewById<View>(R.id.meetingJoinButton).performClick()
        meetings.idle()
        assertTrue(started.isFinishing)
        assertTrue(meetings.engine.isMeetingShown)
        meetings.engine.leaveMeeting()

        val cancelled = createAndInvite(arrayListOf(ann))
        cancelled.findViewById<View>(R.id.meetingCancelButton).performClick()
        meetings.idle()
        assertTrue(cancelled.isFinishing)
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, meetings.engine.meetingStatus)

        val joined = createAndInvite(arrayListOf(ann))
        meetings.engine.participantJoined("Ann")
        meetings.idle()
        assertTrue(joined.isFinishing)
    }
}
