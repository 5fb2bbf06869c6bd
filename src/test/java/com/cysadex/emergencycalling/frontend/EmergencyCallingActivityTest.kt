package com.cysadex.emergencycalling.frontend

import android.Manifest
import android.os.Looper
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import max.AppPrefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmergencyCallingActivityTest {
    @Test
    fun theLocationPermissionClosesTheScreenAndMarksItShown() {
        val controller = Robolectric.buildActivity(EmergencyCallingActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(AppPrefs.getBoolean("emergency_call_screen_currently_displayed", false))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.findViewById<View>(R.id.requestPermissionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertTrue(AppPrefs.getBoolean("emergency_call_screen_already_shown", false))
        assertFalse(AppPrefs.getBoolean("emergency_call_screen_currently_displayed", true))
    }
}
