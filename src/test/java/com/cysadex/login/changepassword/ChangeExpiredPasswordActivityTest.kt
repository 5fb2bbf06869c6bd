/*
 * Covers the screen that holds a user whose password has expired. It signs in against a stub
 * server whose account expired a day ago, and the main screen forwards to the change screen.
 * Submissions are then tried in order: a mismatched confirmation, a wrong current password with a
 * live session, the same again with the session cookie cleared, and finally a valid change. The
 * valid change must show a success toast, store the new password on the server and clear the
 * expired state. The dialog checks depend on the order, because each waits for a newer dialog than
 * the last one dismissed.
 */
package com.cysadex.login.changepassword

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.stubserver.StubServer
import com.cysadex.main.frontend.MainActivity
import com.cysadex.network.CommPortalService
import com.cysadex.settings.idleUntil
import com.cysadex.testing.nextScreen
import com.cysadex.testing.signIn
import androidx.startup.InitializationProvider
import max.ChangePasswordHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
        // What androidx.startup does as the app's process starts (WorkManager).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cysadex.cp.SonicNet_724.androidx-startup")
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        // The carrier's password policy: the password expired yesterday.
        server.account("01234567890").passwordExpiry = System.currentTimeMillis() - 86_400_000L
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(server, "01234567890", "password1")).setup().get()

        // The main screen holds the user on the change screen.
        val screen = nextScreen(main) as ChangeExpiredPasswordActivity

        // Fills the three fields, clicks change and idles the main looper so the click's handlers
        // run before anything is checked.
        fun submit(old: String, new: String, confirm: String) {
            screen.findViewById<EditText>(R.id.oldPasswordEntryBox).setText(old)
            screen.findViewById<EditText>(R.id.newPasswordEntryBox).setText(new)
            screen.findViewById<EditText>(R.id.confirmPasswordEntryBox).setText(confirm)
            screen.findViewById<TextView>(R.id.changePasswordButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The new and confirm values differ only in their last digit, which must produce the
        // no-match warning.
        submit("password1", "newpass22", "newpass23")
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.ERROR_CHANGE_PASSWORD_NOMATCH), warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        warning.dismiss()

        // A wrong current password: the server says so, and the screen tells the user.
        submit("password0", "newpass22", "newpass22")
        // This waits until a different dialog than the dismissed warning is latest, because the
        // server's answer comes back asynchronously.
        idleUntil { ShadowDialog.getLatestDialog() !== warning }
        assertEquals(app.getString(R.string.ERROR_CHANGE_PASSWORD_INCONSISTENTOLD),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // The same in a new process, which has no session: the typed password's login is refused.
        GlobalContext.get().get<CommPortalService>().cookie = null
        submit("password0", "newpass22", "newpass22")
        // The previous dialog was dismissed, so the latest dialog shows only once the new answer
        // arrives.
        idleUntil { ShadowDialog.getLatestDialog().isShowing }
        assertEquals(app.getString(R.string.ERROR_CHANGE_PASSWORD_INCONSISTENTOLD),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        submit("password1", "newpass22", "newpass22")
        // Polls for up to 10 s, sleeping 20 ms and idling the main looper each time, so the
        // background result can post its toast.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(app.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast())
        assertEquals("newpass22", server.account("01234567890").password)
        // A fresh ChangePasswordHost reads the stored state, showing that the expiry was cleared
        // and not just hidden on screen.
        assertFalse(ChangePasswordHost(app).isPasswordExpired())
        // Backing out of the change screen finishes it.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
