package com.cysadex.login.frontend

import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.settings.SignedIn
import max.AppPrefs
import max.CallingModeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 21: a signed-in user who called over the business SIM (native voice) says on the calling mode
 * screen that they use a different SIM: the calling settings read native voice off, the stored
 * mobile number is cleared, and the SIP stack re-registers (unregister, then register).
 */
@RunWith(RobolectricTestRunner::class)
class ChooseCallingModeActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun notUsingTheBusinessSimTurnsNativeVoiceOffAndReRegisters() {
        AppPrefs.putBoolean(CallingModeViewModel.KEY_NATIVE_VOICE, true)
        AppPrefs.putString("mobilenumber", "07700900123", true)
        val screen = Robolectric.buildActivity(ChooseCallingModeActivity::class.java).setup().get()
        while (shadowOf(app).nextStartedService != null) Unit

        screen.findViewById<View>(R.id.notUsingBusinessSimButton).performClick()

        assertFalse(AppPrefs.getBoolean(CallingModeViewModel.KEY_NATIVE_VOICE, true))
        assertTrue(AppPrefs.getBoolean(".ConfiguredBusinessSim", false))
        assertEquals("", AppPrefs.getString("mobilenumber", "?", true))
        val sip = listOf(shadowOf(app).nextStartedService, shadowOf(app).nextStartedService)
        assertEquals(listOf(AppService::class.java.name), sip.map { it.component?.className }.distinct())
        assertEquals(listOf("com.cysadex.cp.SonicNet_724.call.UNREGISTER", "com.cysadex.cp.SonicNet_724.call.REGISTER"), sip.map { it.action })
        assertTrue(screen.isFinishing)
    }
}
