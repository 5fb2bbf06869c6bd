package com.cysadex.login.frontend

import android.content.pm.PackageManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.pointAppAt
import com.cysadex.testing.startFromLauncher
import max.SasActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OtpLoginActivityTest {

    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun aRequestedCodeOpensTheCodeScreenAndEachRefusalHasItsMessage() {
        val app = RuntimeEnvironment.getApplication()
        pointAppAt(server)
        // The app has started (the launcher's start polls the branding, which gives the server's address).
        startFromLauncher()
        val permissions = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        shadowOf(app).grantPermissions(*permissions)
        val screen = Robolectric.buildActivity(OtpLoginActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.userId).setText("01234567890")

        fun send() {
            screen.findViewById<TextView>(R.id.sendValidationSmsButton).performClick()
            val deadline = System.currentTimeMillis() + 10_000
            val requests = server.requests().size
            while (server.requests().size == requests && System.currentTimeMillis() < deadline) Thread.sleep(20)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        send()
        val sas = shadowOf(screen).nextStartedActivity
        assertEquals(SasActivity::class.java.name, sas.component?.className)
        assertEquals("01234567890", sas.getStringExtra("user_name"))
        assertEquals(listOf(sas.getStringExtra("e164_number")), server.otpNumbers)
        assertEquals("sas-" + sas.getStringExtra("e164_number"), sas.getStringExtra("sas_header"))

        for ((status, message) in listOf(400 to R.string.otp_request_failed_400, 403 to R.string.otp_incorrect_code,
                429 to R.string.otp_request_failed_429, 500 to R.string.otp_request_failed_500)) {
            server.otpStatus = status
            send()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.dismiss()
        }
    }
}
