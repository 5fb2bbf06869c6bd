package com.cysadex.call.frontend

import android.view.View
import android.view.ViewGroup
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.BrandedBottomNavigation
import com.cysadex.pjsip.PJSUA
import com.cysadex.testing.tapTab
import max.DialerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The call screen's controls, with a class of service that allows hold, transfer and three-way calling. */
@RunWith(RobolectricTestRunner::class)
class InAudioCallActivityTest {
    private val user = SignedInCalls("isVoipAllowed", "isCallHoldAllowed", "isAttendedCallTransferAllowed", "isThreeWayCallingAllowed")
    private val stack get() = PJSUA.getInstance()!!

    @After
    fun tearDown() = user.close()

    /** Taps [view] as a user can: it must be shown and enabled. */
    private fun tap(view: View) {
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(view.isEnabled)
        view.performClick()
        user.idle()
    }

    @Test
    fun theCallScreenMutesChoosesTheAudioRouteHoldsSendsTonesAndHangsUp() {
        val screen = user.dial("2025550199").get()
        val id = user.lastCall().id
        stack.remoteAnswer(id)
        user.idle()

        tap(screen.findViewById(R.id.muteButton))
        assertTrue(stack.isMuted(id))

        tap(screen.findViewById(R.id.speakerButton))
        assertTrue((user.app.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager).isSpeakerphoneOn)
        // A Bluetooth headset takes the audio; the audio route dialog moves it back to the speaker.
        screen.getAudioRouteManager().onBluetoothChanged(true, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
        user.idle()
        tap(screen.findViewById(R.id.audioRouteButton))
        val routes = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        routes.listView.performItemClick(null, 1, 1)
        assertEquals(max.AudioRoute.SPEAKER, screen.getAudioRouteManager().currentRoute)

        tap(screen.findViewById(R.id.holdButton))
        assertTrue(stack.isHeld(id))
        tap(screen.findViewById(R.id.holdButton))
        assertFalse(stack.isHeld(id))

        tap(screen.findViewById(R.id.keypadButton))
        val keys = screen.dtmfWindow.contentView as ViewGroup
        val row = keys.getChildAt(1) as ViewGroup
        row.getChildAt(1).performClick()
        assertEquals("2", stack.getCall(id)!!.dtmfSent.toString())

        screen.findViewById<View>(R.id.hangupButton).performClick()
        user.idle()
        assertTrue(stack.activeCalls().isEmpty())
        assertTrue(screen.isFinishing)
    }

    /** A call answered, held by Add call, and a second one dialled on the add-call screen's keypad and answered; the call screen and both IDs. */
    private fun twoCalls(): Triple<InAudioCallActivity, Int, Int> {
        val first = user.dial("2025550199").get()
        val firstId = user.lastCall().id
        stack.remoteAnswer(firstId)
        user.idle()

        // Add call: the call is held while the user dials the next on the add-call screen's keypad.
        tap(first.findViewById(R.id.addTransferButton))
        assertTrue(stack.isHeld(firstId))
        val adding = Robolectric.buildActivity(AddCallActivity::class.java, user.startedActivity(AddCallActivity::class.java)).setup().get()
        val nav = adding.findViewById<BrandedBottomNavigation>(R.id.bottomNavigation)
        tapTab(nav, 2)
        user.idle()
        val keypad = adding.supportFragmentManager.fragments.filterIsInstance<DialerFragment>().single().requireView()
        val screen = user.dial("2025550188", keypad).get()
        val secondId = user.lastCall().id
        stack.remoteAnswer(secondId)
        user.idle()
        return Triple(screen, firstId, secondId)
    }

    @Test
    fun aSecondCallIsAddedSwappedWithTheFirstAndTheFirstTransferredToIt() {
        val (screen, firstId, secondId) = twoCalls()
        // Both calls are shown: the second in front, the first held behind it.
        assertEquals(secondId, screen.callId)
        assertEquals(firstId, screen.heldCallId)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.swap_calls_button).visibility)

        // Swap: the held call comes to the front, the other is held; and back.
        tap(screen.findViewById(R.id.swap_calls_wrapper))
        assertEquals(listOf(false, true), listOf(stack.isHeld(firstId), stack.isHeld(secondId)))
        assertEquals(firstId, screen.callId)
        assertEquals(secondId, screen.heldCallId)
        tap(screen.findViewById(R.id.swap_calls_wrapper))
        assertEquals(secondId, screen.callId)

        // Attended transfer: the held caller is put through to the second call's party.
        tap(screen.findViewById(R.id.completeTransferButton))
        assertEquals(user.lastCall().remoteUri, stack.getCall(firstId)!!.transferTarget)
    }

    @Test
    fun mergeJoinsTheHeldCallToTheCurrentOneAndHangUpEndsBoth() {
        val (screen, firstId, secondId) = twoCalls()

        tap(screen.findViewById(R.id.mergeCallsButton))
        assertFalse(stack.isHeld(firstId))
        assertEquals(firstId, stack.getCall(secondId)!!.mergedWith)
        assertEquals(listOf(secondId, -1, firstId), listOf(screen.callId, screen.heldCallId, screen.mergedCallId))
        // Both parties are shown.
        val names = listOf(R.id.contactName, R.id.mergedContactAnd, R.id.mergedContactName).map { screen.findViewById<android.widget.TextView>(it) }
        assertEquals("2025550188 and 2025550199", names.filter { it.visibility == View.VISIBLE }.joinToString(" ") { it.text })

        screen.findViewById<View>(R.id.hangupButton).performClick()
        user.idle()
        assertTrue(stack.activeCalls().isEmpty())
        assertTrue(screen.isFinishing)
    }
}
