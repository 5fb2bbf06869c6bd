package com.cysadex.login.frontend

import android.accounts.AccountManager
import android.content.pm.PackageManager
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.goOn
import com.cysadex.testing.nextIntent
import com.cysadex.testing.nextScreen
import com.cysadex.testing.pointAppAt
import com.cysadex.testing.startFromLauncher
import max.AppPrefs
import max.SasActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Where the brand logs in by SMS code, a new user's login asks for the number, then the code the server sent. */
@RunWith(RobolectricTestRunner::class)
class OtpLoginActivityTest {

    private val server = StubServer()

    @After
    fun stop() = server.close()

    /** Runs the main looper until [done] holds (the server answers on the app's background threads). */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun calls(path: String) = server.requests().count { it == "POST /commportal/$path" }

    @Test
    fun theCodeTheServerSentLogsInAndEachRefusalHasItsMessage() {
        val app = RuntimeEnvironment.getApplication()
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        // The brand's branding says its users log in with a code sent by SMS.
        server.provider("sonicnet").branding.getAsJsonObject("switches").addProperty("secondaryAuth", true)
        pointAppAt(server)
        var screen = startFromLauncher()
        while (screen !is OtpLoginActivity) screen = goOn(screen)
        val otp: OtpLoginActivity = screen
        otp.findViewById<EditText>(R.id.userId).setText("01234567890")

        fun send() {
            val sent = calls("otp/request")
            otp.findViewById<TextView>(R.id.sendValidationSmsButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The screen asks for the app's permissions first; the user allows them.
            if (shadowOf(otp).peekNextStartedActivity()?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) nextIntent(otp)
            idleUntil { calls("otp/request") > sent }
        }

        for ((status, message) in listOf(400 to R.string.otp_request_failed_400, 403 to R.string.otp_incorrect_code,
                429 to R.string.otp_request_failed_429, 500 to R.string.otp_request_failed_500)) {
            server.otpStatus = status
            send()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.dismiss()
        }
        server.otpStatus = 200
        send()
        val sas = nextScreen(otp) as SasActivity
        val number = sas.e164Number!!
        assertEquals(listOf(number), server.otpNumbers)

        fun type(code: String) {
            val checked = calls("otp/verify")
            val field = sas.findViewById<EditText>(R.id.sasCode)
            field.setText(code)
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            idleUntil { calls("otp/verify") > checked }
        }

        // A wrong code is refused.
        type("%06d".format((server.otpCodes[number]!!.toInt() + 1) % 1_000_000))
        assertEquals(app.getString(R.string.otp_incorrect_code), ShadowToast.getTextOfLatestToast())
        assertFalse(sas.isFinishing)

        // Sent again, the new code logs in: the login screen logs in with the account's details the server answered.
        sas.findViewById<TextView>(R.id.sasResend).performClick()
        idleUntil { server.otpNumbers.size == 2 }
        type(server.otpCodes[number]!!)
        idleUntil { sas.isFinishing }
        val login = nextScreen(sas) as LoginActivity
        idleUntil { login.isFinishing }
        assertEquals(listOf("01234567890"), AccountManager.get(app).getAccountsByType(AppPrefs.ACCOUNT_TYPE).map { it.name })
        assertEquals(ChooseCallingModeActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }
}
