package com.cysadex.login.changepassword

import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.global.frontend.LandingPageActivity
import com.cysadex.global.frontend.SplashScreenActivity
import com.cysadex.login.expiration.PasswordExpirationWorker
import com.cysadex.settings.SignIn
import com.cysadex.settings.idleUntil
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.acceptLegalDocuments
import max.AppPrefs
import max.CallScreenModel
import max.ChangePasswordHost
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = SignIn.start()
        SignIn.signIn()
        acceptLegalDocuments()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun logOutRemovesTheAccountClearsTheUsersStateAndTheAppStartsAtLoginAgain() {
        try {
            // What androidx.startup does as the app's process starts (WorkManager is process-wide).
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
        }
        // The daily password-expiry check is scheduled, as each of its runs schedules the next.
        PasswordExpirationWorker.SCHEDULER.scheduleNextCheck(app)
        val accounts = AccountManager.get(app)
        assertEquals(1, accounts.getAccountsByType(AppPrefs.ACCOUNT_TYPE).size)
        assertEquals(SignIn.NUMBER, AppPrefs.getString(CallScreenModel.USERNAME_KEY, true))
        // The password has expired: the change-password screen holds the user and offers "Log out".
        AppPrefs.putLong(ChangePasswordHost.PASSWORD_EXPIRY_TIME_KEY, System.currentTimeMillis() - 86_400_000L)
        val screen = Robolectric.buildActivity(ChangeExpiredPasswordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.change_password_logout, 0)
        idleUntil { accounts.getAccountsByType(AppPrefs.ACCOUNT_TYPE).isEmpty() }

        assertTrue(screen.isFinishing)
        assertEquals(0, accounts.getAccountsByType(AppPrefs.ACCOUNT_TYPE).size)
        assertFalse(LegalDocs.isLoggedIn())
        assertEquals("", AppPrefs.getString(CallScreenModel.USERNAME_KEY, "", true))
        assertTrue(AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.FirstLogin", false))
        fun expiryChecks() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WORK_PASSWORD_EXPIRY").get().map { it.state }
        idleUntil { expiryChecks() == listOf(WorkInfo.State.CANCELLED) }
        assertEquals(listOf(WorkInfo.State.CANCELLED), expiryChecks())
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()
        assertTrue(services.toString(), services.contains("com.cysadex.cp.SonicNet_724.im.IM_LOGOUT"))
        assertTrue(services.contains("com.cysadex.cp.SonicNet_724.call.LOGGED_OUT"))

        // The app's start now finds no mailbox: as the brand offers meetings, it asks to log in or join.
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LandingPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
