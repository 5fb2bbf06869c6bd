package com.cysadex.meeting.frontend

import android.content.Intent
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

/** Job 51: from the meeting under way, a participant's number is dialled out to and the screen follows the dial-out. */
@RunWith(RobolectricTestRunner::class)
class DialOutActivityTest {
    private val meetings = SignedInMeetings()

    @After
    fun close() = meetings.close()

    @Test
    fun aDialOutRingsThenTheParticipantAnswers() {
        // The user is in a meeting (joined in the engine).
        meetings.engine.joinMeeting("1000000777", "Bea")
        meetings.idle()
        // The meeting's own screen opens the invite screen with its invite action.
        val inviteScreen = Robolectric.buildActivity(InviteMeetingParticipantsActivity::class.java,
            Intent("com.cysadex.cp.SonicNet_724.intent.action.MeetingInvite")
                .setClass(meetings.app, InviteMeetingParticipantsActivity::class.java)).setup().get()
        inviteScreen.findViewById<View>(R.id.dial_out_participant_button).performClick()
        val dialOut = Robolectric.buildActivity(DialOutActivity::class.java,
            meetings.nextActivity(DialOutActivity::class.java.name)!!).setup().get()
        val number = dialOut.findViewById<EditText>(R.id.number_field)
        val name = dialOut.findViewById<EditText>(R.id.display_name_field)
        val dial = dialOut.findViewById<View>(R.id.dial_out_button)
        number.setText("555x")
        name.setText("Dee")
        assertEquals(false, dial.isEnabled)
        number.setText("+1 (555) 010-0000")
        dial.performClick()
        meetings.idle()

        val status = dialOut.findViewById<TextView>(R.id.status_text)
        assertEquals(meetings.app.getString(R.string.dial_out_state_in_progress), status.text.toString())
        assertEquals(View.GONE, dial.visibility)
        assertEquals("Dee", meetings.engine.dialOutName)

        meetings.engine.completeDialOut(true)
        meetings.idle()
        assertEquals(View.VISIBLE, dial.visibility)
        assertEquals("", number.text.toString())
        assertTrue(meetings.engine.participants.contains("Dee"))
    }
}
