package com.cysadex.login.changepassword

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.signIn
import max.AppPrefs
import max.ChangePasswordHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangeExpiredPasswordActivityTest {

    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun anExpiredPasswordIsChangedOnTheServerAndThenNoLongerHoldsTheUser() {
        val app = RuntimeEnvironment.getApplication()
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        signIn(server, "01234567890", "password1")
        // The password expired yesterday, as the carrier's password policy says (nothing in the build stores it yet).
        AppPrefs.putLong(ChangePasswordHost.PASSWORD_EXPIRY_TIME_KEY, System.currentTimeMillis() - 86_400_000L)

        ChangePasswordHost(app).checkAndPrompt(false)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(intent.component!!.className) as Class<out Activity>
        assertEquals("com.cysadex.login.changepassword.ChangeExpiredPasswordActivity", screenClass.name)
        val screen = Robolectric.buildActivity(screenClass, intent).setup().get()

        fun submit(old: String, new: String, confirm: String) {
            screen.findViewById<EditText>(R.id.oldPasswordEntryBox).setText(old)
            screen.findViewById<EditText>(R.id.newPasswordEntryBox).setText(new)
            screen.findViewById<EditText>(R.id.confirmPasswordEntryBox).setText(confirm)
            screen.findViewById<TextView>(R.id.changePasswordButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        submit("password1", "newpass22", "newpass23")
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.ERROR_CHANGE_PASSWORD_NOMATCH), warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        warning.dismiss()

        submit("password1", "newpass22", "newpass22")
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(app.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast())
        assertEquals("newpass22", server.account("01234567890").password)
        assertFalse(ChangePasswordHost(app).isPasswordExpired())
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
