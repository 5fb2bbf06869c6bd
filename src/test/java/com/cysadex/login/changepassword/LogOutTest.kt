/*
 * Checks logging out from the expired-password screen and from settings, and that a call in
 * progress blocks it. SettingsUser supplies the stub server and the sign-in and settings helpers.
 * setUp runs the startup provider so WorkManager exists before any login schedules work. A
 * completed logout must remove the account, clear the login and stored username, cancel the expiry
 * check and start the IM and call logout services. The next launch must then land on the landing
 * page. A blocked logout must leave everything in place.
 */
package com.cysadex.login.changepassword

import android.accounts.AccountManager
import android.content.DialogInterface
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.global.frontend.LandingPageActivity
import com.cysadex.settings.SettingsUser
import com.cysadex.settings.SignIn
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.settings.idleUntil
import com.cysadex.testing.nextScreen
import com.cysadex.testing.startFromLauncher
import max.AppPrefs
import max.CallScreenModel
import max.LegalDocs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log out, from the expired-password screen and from settings. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    /**
     * The rule owns the stub server and the signed-in user for each test.
     */
    @get:Rule
    val user = SettingsUser()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both getters re-read on every access, so each check sees the current accounts.
     */
    private val accounts get() = AccountManager.get(app).getAccountsByType(AppPrefs.ACCOUNT_TYPE)

    @Before
    fun setUp() {
        // What androidx.startup does as the app's process starts (WorkManager).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cysadex.cp.SonicNet_724.androidx-startup")
    }

    /** Settings' menu item "Log out". */
    private fun logOut(settings: SettingsActivity) {
        // Looks up the "Log out" item by its title rather than its id, runs it and idles the main
        // looper; first throws if no item has that title.
        val menu = settings.findViewById<Toolbar>(R.id.newSettingsToolbar).menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == settings.getString(R.string.settings_log_out) }
        menu.performIdentifierAction(item.itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun logOutRemovesTheAccountClearsTheUsersStateAndTheAppStartsAtLoginAgain() {
        // The password expired yesterday: the change screen holds the user and offers "Log out".
        user.server.account(SignIn.NUMBER).passwordExpiry = System.currentTimeMillis() - 86_400_000L
        // The expiry date is set on the server before sign-in, so the login sees the expired
        // password.
        val main = user.signIn()
        assertEquals(1, accounts.size)
        assertEquals(SignIn.NUMBER, AppPrefs.getString(CallScreenModel.USERNAME_KEY, true))
        // The login scheduled the daily password-expiry check.
        fun expiryChecks() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WORK_PASSWORD_EXPIRY").get().map { it.state }
        // Exactly one unique work entry is expected, and it must be enqueued.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), expiryChecks())
        // The main screen hands over to the change screen, and the looper is idled so it settles
        // before the menu is used.
        val screen = nextScreen(main) as ChangeExpiredPasswordActivity
        shadowOf(Looper.getMainLooper()).idle()

        // The change screen's own logout menu action.
        screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.change_password_logout, 0)
        // Account removal happens asynchronously, so the test waits until none are left.
        idleUntil { accounts.isEmpty() }

        assertTrue(screen.isFinishing)
        assertEquals(0, accounts.size)
        assertFalse(LegalDocs.isLoggedIn())
        // The empty default shows that the stored username was cleared, not just missing.
        assertEquals("", AppPrefs.getString(CallScreenModel.USERNAME_KEY, "", true))
        // The first-login flag is set true again, so the next login is treated as a first one.
        assertTrue(AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.FirstLogin", false))
        idleUntil { expiryChecks() == listOf(WorkInfo.State.CANCELLED) }
        assertEquals(listOf(WorkInfo.State.CANCELLED), expiryChecks())
        // Drains every service started so far, until nextStartedService returns null.
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()
        assertTrue(services.toString(), services.contains("com.cysadex.cp.SonicNet_724.im.IM_LOGOUT"))
        assertTrue(services.contains("com.cysadex.cp.SonicNet_724.call.LOGGED_OUT"))

        // The app's start now finds no mailbox: as the brand offers meetings, it asks to log in or join.
        assertTrue(startFromLauncher() is LandingPageActivity)
    }

    @Test
    fun settingsLogOutLogsTheUserOutAndTheAppStartsAtLoginAgain() {
        user.signIn()
        // Settings is opened while signed in, so its menu holds the logout item.
        val settings = user.openSettings()

        logOut(settings)
        idleUntil { accounts.isEmpty() }

        assertTrue(settings.isFinishing)
        assertEquals(0, accounts.size)
        assertFalse(LegalDocs.isLoggedIn())
        assertTrue(startFromLauncher() is LandingPageActivity)
    }

    @Test
    fun aLogOutDuringACallIsBlockedWithTheDialogAndKeepsTheUser() {
        // The class of service lets the app follow the phone's own calls; the user is on one.
        user.server.putObject(SignIn.NUMBER, "ClassOfService", """{"isNativeVoiceAllowed": true}""")
        user.signIn()
        val settings = user.openSettings()
        // Off-hook puts the phone in a call, which is what blocks the logout.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)

        logOut(settings)

        // Instead of logging out, the latest dialog shows the blocked message.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.logout_blocked_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button only closes the dialog; the settings screen, the account and the
        // login all stay.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(settings.isFinishing)
        assertEquals(1, accounts.size)
        assertTrue(LegalDocs.isLoggedIn())
    }
}
