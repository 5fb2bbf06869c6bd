/*
 * Drives the meetings page of a signed-in session through a dial-out. A meeting is created with
 * nobody invited and then minimized, after which the page's create button reads as an invite to
 * the current meeting. Its invite screen opens the dial-out screen. There the number 555x keeps
 * the dial button disabled, a formatted number starts a dial-out whose name the meeting engine
 * records, and the engine's completion of the dial-out shows the button again, clears the number
 * and lists the participant.
 */
package com.cysadex.meeting.frontend

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * From the meetings page, "Invite to current meeting" opens the invite screen for the
 * meeting under way, where a participant's number is dialled out to and the screen follows the dial-out.
 */
@RunWith(RobolectricTestRunner::class)
class DialOutActivityTest {
    /**
     * Uses the default class of service, which allows both chat and meetings, so the meetings page
     * is the main screen's Meetings tab.
     */
    private val meetings = SignedInMeetings()

    @After
    fun close() = meetings.close()

    @Test
    fun aDialOutRingsThenTheParticipantAnswers() {
        // The user starts a meeting from the meetings page (with nobody invited), then leaves its screen for the app.
        val page = meetings.meetingsPage()
        meetings.tap(page, R.id.create_meeting_button)
        val create = meetings.start(meetings.nextActivity(InviteMeetingParticipantsActivity::class.java.name)!!)
        meetings.tap(create, R.id.inviteButton)
        com.cysadex.settings.idleUntil { create.isFinishing }
        assertTrue(create.isFinishing)
        // Read while the meeting is under way, so the invite screen opened later can be checked
        // against the same meeting.
        val meetingId = meetings.engine.currentMeetingId!!
        meetings.engine.minimizeMeeting()
        // Idling lets the page react to the minimized meeting before its button text is read.
        meetings.idle()
        // The meetings page invites to the meeting under way.
        val invite = page.findViewById<TextView>(R.id.create_meeting_button)
        assertEquals(meetings.app.getString(R.string.invite_to_current_meeting), invite.text.toString())
        meetings.tap(page, R.id.create_meeting_button)
        val inviteScreen = meetings.start(meetings.nextActivity(InviteMeetingParticipantsActivity::class.java.name)!!) as InviteMeetingParticipantsActivity
        // The invite screen takes the ID of the meeting under way rather than creating a new one.
        assertEquals(meetingId, inviteScreen.meetingId)
        assertEquals(meetings.app.getString(R.string.invite_to_current_meeting),
            inviteScreen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.activityCreateMeetingToolbar).title.toString())
        inviteScreen.findViewById<View>(R.id.dial_out_participant_button).performClick()
        // Built directly rather than through meetings.start, so no second of looper time passes
        // before the fields are filled.
        val dialOut = Robolectric.buildActivity(DialOutActivity::class.java,
            meetings.nextActivity(DialOutActivity::class.java.name)!!).setup().get()
        val number = dialOut.findViewById<EditText>(R.id.number_field)
        val name = dialOut.findViewById<EditText>(R.id.display_name_field)
        val dial = dialOut.findViewById<View>(R.id.dial_out_button)
        number.setText("555x")
        name.setText("Dee")
        // With a name present, the number 555x still leaves the dial button disabled, while the
        // formatted number set next is accepted.
        assertEquals(false, dial.isEnabled)
        number.setText("+1 (555) 010-0000")
        dial.performClick()
        meetings.idle()

        val status = dialOut.findViewById<TextView>(R.id.status_text)
        assertEquals(meetings.app.getString(R.string.dial_out_state_in_progress), status.text.toString())
        // The dial button stays hidden while the dial-out is in progress.
        assertEquals(View.GONE, dial.visibility)
        assertEquals("Dee", meetings.engine.dialOutName)

        // Reports the dial-out as answered, and the screen returns to its ready state with an
        // empty number field.
        meetings.engine.completeDialOut(true)
        meetings.idle()
        assertEquals(View.VISIBLE, dial.visibility)
        assertEquals("", number.text.toString())
        assertTrue(meetings.engine.participants.contains("Dee"))
    }
}
