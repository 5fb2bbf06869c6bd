/*
 * Opens the login screen against a stub server with one account, follows its forgotten-details
 * button to the password reset screen, then submits a blank entry, an unknown number and the
 * account's email. Each submission is judged by the dialog fragment the screen shows, found by its
 * tag. Only the email request adds to the server's list of resets, and confirming its dialog must
 * close the screen.
 */
package com.cysadex.login.frontend

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.nextScreen
import com.cysadex.testing.openLoginScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordResetActivityTest {

    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun aResetIsSentByNumberOrEmailAndTheSuccessDialogClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        // The brand's branding offers password reset: the login screen's forgotten-details button opens it.
        val login = openLoginScreen(server)
        val forgotten = login.findViewById<View>(R.id.forgottenDetailsButton)
        // The test fails here if the branding leaves the forgotten-details button hidden.
        assertEquals(View.VISIBLE, forgotten.visibility)
        forgotten.performClick()
        val screen = nextScreen(login) as PasswordResetActivity

        // Polls up to ten seconds for the fragment with the given tag, since the answer can come
        // from a background thread; if it never appears, the cast of null throws and fails the
        // test.
        fun request(user: String, tag: String): AlertDialog {
            screen.findViewById<EditText>(R.id.numberEntryBox).setText(user)
            screen.findViewById<TextView>(R.id.resetPasswordButton).performClick()
            val deadline = System.currentTimeMillis() + 10_000
            while (screen.supportFragmentManager.findFragmentByTag(tag) == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        }
        fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

        // Spaces alone count as no entry and get the failure tag with its own message.
        val empty = request("  ", "reqpassresetemailfailed")
        assertEquals(app.getString(R.string.reset_password_via_email_no_number_message), empty.message())
        // Dismissing and idling removes the fragment before the next request, so the lookup by the
        // same tag cannot find the old dialog.
        empty.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        val unknown = request("09999999999", "reqpassresetemailfailed")
        assertEquals(app.getString(R.string.reset_password_via_email_unknown_user_message), unknown.message())
        unknown.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        val sent = request("user@example.com", "reqpassresetemailsuccess")
        assertEquals(app.getString(R.string.reset_password_via_email_success_message), sent.message())
        // The reset is recorded under the account's number, though the request used the email.
        assertEquals(listOf("01234567890"), server.passwordResets)
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
