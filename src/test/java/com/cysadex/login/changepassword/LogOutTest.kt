package com.cysadex.login.changepassword

import android.accounts.AccountManager
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.global.frontend.LandingPageActivity
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.SignIn
import com.cysadex.settings.idleUntil
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.nextScreen
import com.cysadex.testing.signIn
import com.cysadex.testing.startFromLauncher
import max.AppPrefs
import max.CallScreenModel
import max.LegalDocs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // What androidx.startup does as the app's process starts (WorkManager).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cysadex.cp.SonicNet_724.androidx-startup")
        server = SignIn.start()
        // The password expired yesterday: the change screen holds the user and offers "Log out".
        server.account(SignIn.NUMBER).passwordExpiry = System.currentTimeMillis() - 86_400_000L
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun logOutRemovesTheAccountClearsTheUsersStateAndTheAppStartsAtLoginAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(server, SignIn.NUMBER, SignIn.PASSWORD)).setup().get()
        val accounts = AccountManager.get(app)
        assertEquals(1, accounts.getAccountsByType(AppPrefs.ACCOUNT_TYPE).size)
        assertEquals(SignIn.NUMBER, AppPrefs.getString(CallScreenModel.USERNAME_KEY, true))
        // The login scheduled the daily password-expiry check.
        fun expiryChecks() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WORK_PASSWORD_EXPIRY").get().map { it.state }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), expiryChecks())
        val screen = nextScreen(main) as ChangeExpiredPasswordActivity
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.change_password_logout, 0)
        idleUntil { accounts.getAccountsByType(AppPrefs.ACCOUNT_TYPE).isEmpty() }

        assertTrue(screen.isFinishing)
        assertEquals(0, accounts.getAccountsByType(AppPrefs.ACCOUNT_TYPE).size)
        assertFalse(LegalDocs.isLoggedIn())
        assertEquals("", AppPrefs.getString(CallScreenModel.USERNAME_KEY, "", true))
        assertTrue(AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.FirstLogin", false))
        idleUntil { expiryChecks() == listOf(WorkInfo.State.CANCELLED) }
        assertEquals(listOf(WorkInfo.State.CANCELLED), expiryChecks())
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()
        assertTrue(services.toString(), services.contains("com.cysadex.cp.SonicNet_724.im.IM_LOGOUT"))
        assertTrue(services.contains("com.cysadex.cp.SonicNet_724.call.LOGGED_OUT"))

        // The app's start now finds no mailbox: as the brand offers meetings, it asks to log in or join.
        assertTrue(startFromLauncher() is LandingPageActivity)
    }
}
