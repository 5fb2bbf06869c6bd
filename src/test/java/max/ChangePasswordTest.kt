/*
 * Covers two account dialogs opened from the settings page of a user whom the SettingsUser rule
 * signs in against its stub server. Each dialog is driven by filling its fields and pressing the
 * positive button, then idleUntil polls until the server's account record and the dialog's state
 * both show the outcome; errors surface as toasts. The password test then runs the messages sync
 * to show the new password works for login.
 */
package max

import android.accounts.Account
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SettingsUser
import com.cysadex.settings.SignIn
import com.google.android.material.textfield.TextInputLayout
import com.cysadex.settings.frontend.SettingsView
import com.cysadex.settings.idleUntil
import com.cysadex.testing.runSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @get:Rule
    val user = SettingsUser()
    private val server get() = user.server

    /**
     * Fills old, new and confirm, with confirm equal to new, and presses OK so the dialog's own
     * checks run.
     */
    private fun submit(dialog: ChangePasswordDialog, old: String, new: String) {
        dialog.oldPasswordBox.setText(old)
        dialog.newPasswordBox.setText(new)
        dialog.confirmNewPasswordBox.setText(new)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aWrongCurrentPasswordShowsItsErrorAndTheRightOneChangesItOnTheServer() {
        user.signIn()
        val activity = user.openSettings()

        val row = activity.findViewById<SettingsView>(R.id.changePasswordView)
        assertTrue(row.isEnabled)
        row.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is a DialogFragment found by its tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChangePassword") as ChangePasswordDialog

        submit(dialog, "wrong1", "secret99")
        idleUntil { ShadowToast.getLatestToast() != null }
        // A wrong current password shows the inconsistent-old error, leaves the server password as
        // it was and keeps the dialog open for the next submit.
        assertEquals(activity.getString(R.string.ERROR_CHANGE_PASSWORD_INCONSISTENTOLD), ShadowToast.getTextOfLatestToast())
        assertEquals(SignIn.PASSWORD, server.account(SignIn.NUMBER).password)

        submit(dialog, SignIn.PASSWORD, "secret99")
        // Success means the server holds the new password and the dialog has been removed.
        idleUntil { server.account(SignIn.NUMBER).password == "secret99" && !dialog.isAdded }

        assertEquals(server.requests().toString() + " " + ShadowToast.getTextOfLatestToast(), "secret99", server.account(SignIn.NUMBER).password)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ChangePassword"))

        // Android's messages sync logs in with the new password and brings a new voicemail in.
        server.addMessage(SignIn.NUMBER, "voicemail", "07700900001", "Alice", 12, 0, byteArrayOf(82, 73, 70, 70))
        // runSync runs the sync for the app's account under the messages authority and returns its
        // result.
        val sync = runSync(Account(SignIn.NUMBER, AppPrefs.ACCOUNT_TYPE), activity.getString(R.string.messages_sync_authority))
        // No auth exceptions means the sync logged in with the new password; the one insert is the
        // voicemail just added.
        assertEquals(0L, sync.stats.numAuthExceptions)
        assertEquals(1L, sync.stats.numInserts)
    }

    @Test
    fun theSecurityEmailReachesTheServerAndShowsOnTheScreen() {
        user.signIn()
        val activity = user.openSettings()

        activity.findViewById<SettingsView>(R.id.securityEmailView).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog fragment's AlertDialog gives access to its entry box and OK button.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("ChangeSecurityEmailDialog") as ChangeSecurityEmailDialog).dialog as AlertDialog
        val entry = dialog.findViewById<TextInputLayout>(R.id.security_email_entry_box)!!
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // An address that is not one is refused, and the form is open again for the user to correct it.
        entry.editText!!.setText("new.example.com")
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // An address without an at sign gives the invalid-email toast.
        assertEquals(activity.getString(R.string.ERROR_CHANGE_SECURITY_EMAIL_INVALID), ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isEnabled && ok.isEnabled)
        entry.editText!!.setText("new@example.com")
        ok.performClick()
        // OK waits while the change is outstanding.
        assertFalse(ok.isEnabled)
        // Success means the server holds the new address and the dialog is closed.
        idleUntil { server.account(SignIn.NUMBER).securityAddress == "new@example.com" && !dialog.isShowing }

        assertEquals("new@example.com", server.account(SignIn.NUMBER).securityAddress)
        // The settings row shows the new address as its text.
        assertEquals("new@example.com", activity.findViewById<SettingsView>(R.id.securityEmailView).text.toString())
    }
}
