/*
 * Drives emergency calling end to end against the SettingsUser rule's stub server. The server's
 * EmergencyCalling object is enabled with an address, and signing in and starting the main screen
 * leads to EmergencyCallingActivity being started with that address stored in EmergencyPrefs. Then
 * the server's address changes, location permissions are granted and the permission button is
 * pressed. The test waits for the prefs to hold the new address, then checks that the screen
 * finishes and that its AppPrefs flags move from currently displayed to already shown.
 */
package com.cysadex.emergencycalling.frontend

import android.Manifest
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.SettingsUser
import com.cysadex.settings.SignIn
import com.cysadex.settings.idleUntil
import max.AppPrefs
import max.EmergencyPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class EmergencyCallingActivityTest {
    @get:Rule
    val user = SettingsUser()

    /**
     * Writes the account's EmergencyCalling object on the stub server; a later call puts the new
     * address there for the app's next fetch.
     */
    private fun serverLocation(location: String) =
        user.server.putObject(SignIn.NUMBER, "EmergencyCalling", """{"enabled": true, "location": "$location"}""")

    @Test
    fun theServerOffersEmergencyCallingSoTheMainScreenAsksForLocationWhichFetchesTheLocationAgain() {
        serverLocation("1 Main Street, Springfield")
        val app = RuntimeEnvironment.getApplication()
        user.signIn()
        // The app's next start (the first after a fresh install shows no intro).
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(MainActivity::class.java, user.main.intent).setup()
        // Reads started activities one by one until the emergency screen turns up; the sequence
        // ends at null, so first throws and fails the test if it never does.
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == EmergencyCallingActivity::class.java.name }
        val emergency = GlobalContext.get().get<EmergencyPrefs>()
        assertEquals("1 Main Street, Springfield", emergency.emergencyLocation)

        val activity = Robolectric.buildActivity(EmergencyCallingActivity::class.java, started).setup().get()
        assertTrue(AppPrefs.getBoolean("emergency_call_screen_currently_displayed", false))
        // The user has moved; the user allows the app to know where the device is.
        serverLocation("2 Station Road, Springfield")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.findViewById<View>(R.id.requestPermissionButton).performClick()
        idleUntil { emergency.emergencyLocation == "2 Station Road, Springfield" }

        assertEquals("2 Station Road, Springfield", emergency.emergencyLocation)
        assertTrue(activity.isFinishing)
        assertTrue(AppPrefs.getBoolean("emergency_call_screen_already_shown", false))
        assertFalse(AppPrefs.getBoolean("emergency_call_screen_currently_displayed", true))
    }
}
