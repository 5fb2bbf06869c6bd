package com.cysadex.call.frontend

import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAudioCallActivityTest {
    private val user = SignedInCalls()

    @After
    fun tearDown() = user.close()

    @Test
    fun theCallScreenMutesChoosesTheAudioRouteHoldsSendsTonesAndHangsUp() {
        val stack = PJSUA.getInstance()!!
        val id = stack.makeCall("sip:2025550199@127.0.0.1")
        user.idle()
        val shown = shadowOf(user.app as Application).nextStartedActivity
        stack.remoteAnswer(id)
        val screen = Robolectric.buildActivity(InAudioCallActivity::class.java, shown).setup().get()
        user.idle()

        screen.findViewById<View>(R.id.muteButton).performClick()
        user.idle()
        assertTrue(stack.isMuted(id))

        screen.findViewById<View>(R.id.speakerButton).performClick()
        assertTrue((user.app.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager).isSpeakerphoneOn)
        // A Bluetooth headset takes the audio; the audio route dialog moves it back to the speaker.
        screen.getAudioRouteManager().onBluetoothChanged(true, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
        user.idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.audioRouteButton).visibility)
        screen.findViewById<View>(R.id.audioRouteButton).performClick()
        val routes = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        routes.listView.performItemClick(null, 1, 1)
        assertEquals(max.AudioRoute.SPEAKER, screen.getAudioRouteManager().currentRoute)

        screen.findViewById<View>(R.id.holdButton).performClick()
        assertTrue(stack.isHeld(id))
        screen.findViewById<View>(R.id.holdButton).performClick()
        assertFalse(stack.isHeld(id))

        screen.findViewById<View>(R.id.keypadButton).performClick()
        val keys = screen.dtmfWindow.contentView as ViewGroup
        val row = keys.getChildAt(1) as ViewGroup
        row.getChildAt(1).performClick()
        assertEquals("2", stack.getCall(id)!!.dtmfSent.toString())

        screen.findViewById<View>(R.id.hangupButton).performClick()
        user.idle()
        assertTrue(stack.activeCalls().isEmpty())
        assertTrue(screen.isFinishing)
    }
}
