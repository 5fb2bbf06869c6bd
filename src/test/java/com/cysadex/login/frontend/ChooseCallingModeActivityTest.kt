package com.cysadex.login.frontend

import android.telephony.SubscriptionManager
import com.cysadex.main.frontend.MainActivity
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.CallingMode
import com.cysadex.testing.signIn
import com.cysadex.testing.startFromLauncher
import max.AppPrefs
import max.CallTypeSettings
import max.CallerType
import max.CallingModeViewModel
import max.CallingRepository
import max.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager

/**
 * The first login asks for the calling mode before the main screen. A user who calls over
 * the account's business SIM and shares the phone book: calls go out over the mobile network, the
 * app's contacts are copied into the phone book, the SIP stack re-registers (unregister, then
 * register), and the next start goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseCallingModeActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun theFirstLoginAsksForTheCallingModeAndKeepsTheBusinessSimChoice() {
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        // The account's business number (its additional identity).
        server.putObject("01234567890", "AdditionalIdentities", """{"identities":[{"number":"07700900123","callerIdOverride":true}]}""")

        val next = signIn(server, "01234567890", "password1", callingMode = CallingMode.BUSINESS_SIM)

        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(AppPrefs.getBoolean(CallingModeViewModel.KEY_NATIVE_VOICE, false))
        assertEquals("07700900123", AppPrefs.getString("mobilenumber", "", true))
        assertEquals(CallerType.NATIVE_DIALER, CallTypeSettings(CallingRepository(app)).selectedCallType())
        assertTrue(GlobalContext.get().get<FeatureFlags>().isNativeContactSyncEnabled())
        val sip = generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.action }.toList()
        assertTrue(sip.toString(), sip.indexOf("com.cysadex.cp.SonicNet_724.call.UNREGISTER") in 0 until sip.indexOf("com.cysadex.cp.SonicNet_724.call.REGISTER"))
        assertTrue(startFromLauncher() is MainActivity)
    }

    @Test
    fun withNoBusinessNumberOnTheServerYesTakesThePhonesSimNumber() {
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        // The phone has one SIM, which knows its number.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setNumber("+447700900456").buildSubscriptionInfo())

        val next = signIn(server, "01234567890", "password1", callingMode = CallingMode.BUSINESS_SIM)

        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("+447700900456", AppPrefs.getString("mobilenumber", "", true))
    }
}
