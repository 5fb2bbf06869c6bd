package com.cysadex.settings.frontend

import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.pjsip.PJSUA
import com.cysadex.settings.SettingsUser
import com.cysadex.settings.SignIn
import com.cysadex.settings.idleUntil
import com.cysadex.testing.CallingMode
import max.PpsDataHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallingModeActivityTest {
    @get:Rule
    val user = SettingsUser()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theOverrideSwitchSetsTheBusinessNumbersCallerIdOnTheServerAndTheAdvancedOptionsOpen() {
        val server = user.server
        server.putObject(SignIn.NUMBER, "AdditionalIdentities", """{"identities":[{"number":"07700900123","callerIdOverride":true}]}""")
        // The user says after the login that they call over the business SIM, whose number is the business number.
        user.signIn(CallingMode.BUSINESS_SIM)
        // Android runs the engine service the login started: it fetches the SIP provisioning, which names the subscriber.
        val engine = Robolectric.buildService(AppService::class.java).create()
        var startId = 1
        while (true) {
            val next = shadowOf(app).nextStartedService ?: break
            if (next.component?.className == AppService::class.java.name && next.action != null) engine.withIntent(next).startCommand(0, startId++)
        }
        idleUntil { GlobalContext.get().get<PpsDataHolder>().getCachedData() != null }

        // On settings' Calling mode row the user turns 'Override cell number' on: the business
        // number's caller ID setting on the server no longer shows it as the caller ID.
        user.openSettings().findViewById<SettingsView>(R.id.callingModeView).root.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CallingModeActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(CallingModeActivity::class.java, opened).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.callingModeOverrideCellNumberWrapper).visibility)
        activity.findViewById<SwitchSettingsView>(R.id.overrideCellNumber).root.performClick()
        idleUntil { server.`object`(SignIn.NUMBER, "AdditionalIdentityCallerId") != null }
        assertTrue(server.requests().toString(), server.requests().any {
            it.startsWith("POST /commportal/data.js?data=AdditionalIdentityCallerId&subscriber=${SignIn.NUMBER}&imsi=07700900123")
        })
        assertEquals("""{"UseAdditionalIDAsCIDOnOrigCalls":false}""", server.`object`(SignIn.NUMBER, "AdditionalIdentityCallerId"))
        engine.destroy()
        PJSUA.destroy()

        while (shadowOf(app).nextStartedActivity != null) Unit
        activity.findViewById<SettingsView>(R.id.callingModeAdvancedOptions).root.performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CallingModeAdvancedOptionsActivity::class.java.name, started.component?.className)
        // The advanced options screen opens (its view model comes from Koin).
        assertEquals(false, Robolectric.buildActivity(CallingModeAdvancedOptionsActivity::class.java, started).setup().get().isFinishing)
    }
}
