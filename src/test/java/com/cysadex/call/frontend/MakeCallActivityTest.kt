/*
 * Checks outgoing calls started from the main screen's keypad. The first test places a VoIP call
 * and plays ringing, answer and hangup on the SIP stack, then reads the call log. The second sets
 * the calling mode to ask each time through the settings screens, picks the phone's own dialer
 * from the chooser, and follows the chain of started activities to the dial intent.
 */
package com.cysadex.call.frontend

import android.content.Intent
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import com.cysadex.settings.frontend.CallingModeActivity
import com.cysadex.settings.frontend.CallingModeAdvancedOptionsActivity
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.settings.frontend.SettingsView
import max.CallLogStore
import max.CallerType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MakeCallActivityTest {
    /**
     * The server's class of service has isVoipAllowed on, which the login stores, so the keypad
     * can place calls over the internet.
     */
    private val user = SignedInCalls("isVoipAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun aVoipCallFromTheKeypadGoesOutAsDialledOpensTheCallScreenAndEndsInTheCallList() {
        // The keypad shows the number formatted; it is dialled as typed.
        val screen = user.dial("2025550199").get()
        val stack = PJSUA.getInstance()!!
        val call = stack.activeCalls().single()
        assertTrue(call.remoteUri, call.remoteUri.startsWith("sip:2025550199@"))
        // The call screen must be opened for the call just placed, found by its CALL_ID extra.
        assertEquals(call.id, screen.intent.getIntExtra("CALL_ID", -1))

        stack.remoteRinging(call.id)
        stack.remoteAnswer(call.id)
        stack.remoteHangup(call.id)
        user.idle()
        // A ringing, answered and ended outgoing call leaves exactly one log row, with the dialled
        // number and type 2.
        val row = GlobalContext.get().get<CallLogStore>().rows(0L).single()
        assertEquals("2025550199", row.getAsString("dn_dial"))
        assertEquals(2, row.getAsInteger("type"))
    }

    @Test
    fun askEachTimeOffersTheWaysToCallAndMobileHandsTheNumberToThePhonesDialer() {
        val packages = shadowOf(user.app.packageManager)
        // Telephony is turned on and a dialer that handles ACTION_DIAL with tel: data is
        // registered, so a mobile dial intent has an activity to resolve to.
        packages.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        packages.addActivityIfNotPresent(dialer)
        packages.addIntentFilterForActivity(dialer, android.content.IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })
        // Settings, Calling mode, its advanced options: Ask each time.
        user.main.findViewById<android.view.View>(R.id.profileAndSettingsToolbarButton).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, user.startedActivity(SettingsActivity::class.java)).setup().get()
        settings.findViewById<SettingsView>(R.id.callingModeView).root.performClick()
        val callingMode = Robolectric.buildActivity(CallingModeActivity::class.java, user.startedActivity(CallingModeActivity::class.java)).setup().get()
        callingMode.findViewById<SettingsView>(R.id.callingModeAdvancedOptions).root.performClick()
        Robolectric.buildActivity(CallingModeAdvancedOptionsActivity::class.java, user.startedActivity(CallingModeAdvancedOptionsActivity::class.java))
            .setup().get().findViewById<android.view.View>(R.id.callingModeAdvancedOptionsAsk).performClick()
        user.idle()

        user.type(user.keypad(), "2025550199")
        // With ask each time set, the make-call screen shows a chooser dialog instead of placing
        // the call.
        val asking = Robolectric.buildActivity(MakeCallActivity::class.java, user.startedActivity(MakeCallActivity::class.java)).setup().get()
        user.idle()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val offered = CallerType.availableTypes()
        assertEquals(listOf(CallerType.APP_DIALER, CallerType.NATIVE_DIALER, CallerType.CALL_CTD_STATUS), offered)
        // The chooser's items are in availableTypes order, so the native dialer sits at index 1.
        chooser.listView.performItemClick(null, offered.indexOf(CallerType.NATIVE_DIALER), 0)
        user.idle()
        assertTrue(asking.isFinishing)
        // Choosing the native dialer finishes the asking screen without placing any SIP call.
        assertTrue(PJSUA.getInstance()!!.activeCalls().isEmpty())

        // The asking screen starts a second make-call screen, which hands the number on.
        val mobile = Robolectric.buildActivity(MakeCallActivity::class.java, shadowOf(asking).nextStartedActivity).setup().get()
        user.idle()
        val dial = shadowOf(mobile).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:2025550199", dial.dataString)
        // The dial intent names the registered dialer's component, not just an action for the
        // system to resolve.
        assertEquals(dialer, dial.component)
    }
}
