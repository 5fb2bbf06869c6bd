package com.cysadex.meeting.frontend

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.IMAddParticipantsActivity
import com.cysadex.settings.idleUntil
import com.cysadex.settings.SignIn
import com.cysadex.testing.runRequestedContactsSync
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.sdk.MeetingStatus

/**
 * The meetings page creates a meeting; its link is copied; the invitees are picked from
 * the contacts and invited, and the host waits for them, then starts the meeting, or cancels it,
 * or an invitee joins.
 */
@RunWith(RobolectricTestRunner::class)
class CreateMeetingTest {
    // Ann and Cy are in the user's network address book under their chat addresses; the account's SIP
    // provisioning gives its chat (CommPortal provisioned), so the invite screen offers the contacts.
    private val meetings = SignedInMeetings {
        setChatDomain("chat.test")
        addContact(SignIn.NUMBER, """{"givenName":"Ann","chatAddress":"ann@chat.test"}""")
        addContact(SignIn.NUMBER, """{"givenName":"Cy","chatAddress":"cy@chat.test"}""")
    }

    @After
    fun close() = meetings.close()

    /** The row of the list under [root] that shows [name]. */
    private fun row(root: View, name: String): View? = when {
        root is TextView && root.text.toString() == name -> root.parent as View
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { row(root.getChildAt(it), name) }
        else -> null
    }

    /** Creates a meeting from the meetings page, picks [invitees] (by name) from the contacts and invites them: the waiting screen. */
    private fun createAndInvite(page: Activity, vararg invitees: String, copyLink: Boolean = false): WaitingForParticipantsActivity {
        meetings.tap(page, R.id.create_meeting_button)
        val invite = meetings.start(meetings.nextActivity(InviteMeetingParticipantsActivity::class.java.name)!!) as InviteMeetingParticipantsActivity
        val meetingId = meetings.engine.currentMeetingId!!
        val tabs = invite.findViewById<TabLayout>(R.id.tabLayout)
        if (copyLink) {
            tabs.getTabAt(1)!!.view.performClick()
            meetings.tap(invite, R.id.copy_meeting_id_button)
            meetings.start(meetings.nextActivity(CopyToClipboardActivity::class.java.name)!!)
            // The brand's meeting link, as the branding gives it.
            val clip = meetings.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
            assertEquals(meetings.server.url() + "/j/$meetingId", clip)
            tabs.getTabAt(0)!!.view.performClick()
        }
        // The Contacts page's add button opens the contacts list, whose pick the invite screen takes back.
        meetings.tap(invite, R.id.invitees_add_button)
        val pickerIntent = meetings.nextActivity(IMAddParticipantsActivity::class.java.name)!!
        val picker = meetings.start(pickerIntent)
        val content = picker.findViewById<ViewGroup>(android.R.id.content)
        idleUntil { invitees.all { row(content, it) != null } }
        invitees.forEach { row(content, it)!!.findViewById<View>(R.id.recipientRowCheck).performClick() }
        picker.findViewById<View>(R.id.contactSelectionSelectButton).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(invite).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val list = invite.findViewById<ListView>(R.id.invitees_list)
        assertEquals(invitees.toList(), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })

        meetings.tap(invite, R.id.inviteButton)
        idleUntil { invite.isFinishing }
        assertEquals(invitees.map { it.lowercase() + "@chat.test" }, meetings.engine.invitees)
        val waiting = meetings.nextActivity(WaitingForParticipantsActivity::class.java.name)!!
        assertEquals(meetingId, waiting.getStringExtra("meeting id"))
        return meetings.start(waiting) as WaitingForParticipantsActivity
    }

    @Test
    fun aCreatedMeetingIsStartedCancelledOrJoinedByAnInvitee() {
        // Android runs the contacts sync the login asked for.
        runRequestedContactsSync()
        val page = meetings.meetingsPage()
        val started = createAndInvite(page, "Ann", "Cy", copyLink = true)
        assertEquals(meetings.app.getString(R.string.meeting_waiting_default_contact_name), started.findViewById<TextView>(R.id.contactName).text.toString())
        meetings.engine.minimizeMeeting()
        meetings.tap(started, R.id.meetingJoinButton)
        assertTrue(started.isFinishing)
        assertTrue(meetings.engine.isMeetingShown)
        meetings.engine.leaveMeeting()

        val cancelled = createAndInvite(page, "Ann")
        meetings.tap(cancelled, R.id.meetingCancelButton)
        assertTrue(cancelled.isFinishing)
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, meetings.engine.meetingStatus)

        val joined = createAndInvite(page, "Ann")
        meetings.engine.participantJoined("Ann")
        meetings.idle()
        assertTrue(joined.isFinishing)
    }
}
