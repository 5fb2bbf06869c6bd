package com.cysadex.login.frontend

import android.Manifest
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.qrscanner.frontend.ScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 14: on the find-login-details screen, "Scan QR code" opens the scanner once the camera is allowed. */
@RunWith(RobolectricTestRunner::class)
class FindLoginDetailsActivityTest {

    @Test
    fun scanQrCodeOpensTheScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(FindLoginDetailsActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.scanQrButton).performClick()

        assertEquals(ScannerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
