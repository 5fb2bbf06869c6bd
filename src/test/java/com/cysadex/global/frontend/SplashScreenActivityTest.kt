package com.cysadex.global.frontend

import android.Manifest
import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.LoginActivity
import com.cysadex.login.frontend.TermsAndPrivacyDocumentListActivity
import com.cysadex.main.frontend.MainActivity
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.acceptLegalDocuments
import com.cysadex.testing.pointAppAt
import com.cysadex.testing.signIn
import java.time.Duration
import max.AppPrefs
import max.LegalDocs
import max.Tab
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

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    private val server = StubServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    /** Starts the splash screen with [intent] and answers the screen it went on to. */
    private fun launch(intent: Intent): Intent {
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent.setClass(app, SplashScreenActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun telAndSmstoLinksOpenTheirTabOfTheMainScreenAndPendingDocumentsComeFirst() {
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        signIn(server, "01234567890", "password1")

        val view = launch(Intent(Intent.ACTION_VIEW, Uri.parse("tel:01234567899")))
        assertEquals(MainActivity::class.java.name, view.component?.className)
        assertEquals(Tab.DIALER, view.getSerializableExtra("TabId"))
        assertEquals(Uri.parse("tel:01234567899"), view.data)
        assertFalse(view.getBooleanExtra("make_immediate_call", false))

        val call = launch(Intent(Intent.ACTION_CALL, Uri.parse("tel:01234567899")))
        assertEquals(Tab.DIALER, call.getSerializableExtra("TabId"))
        assertTrue(call.getBooleanExtra("make_immediate_call", false))

        val sms = launch(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:01234567899")))
        assertEquals(MainActivity::class.java.name, sms.component?.className)
        assertEquals(Tab.MESSAGES, sms.getSerializableExtra("TabId"))

        // The server's check found new legal documents (no code in the build sets this yet).
        AppPrefs.devicePrefs.edit().putBoolean(LegalDocs.UPDATE_PENDING_KEY, true).commit()
        // The brand offers meetings: the landing page (log in or join) comes first; its log in goes on to the documents.
        val landing = launch(Intent(Intent.ACTION_MAIN))
        assertEquals(LandingPageActivity::class.java.name, landing.component?.className)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val landingPage = Robolectric.buildActivity(LandingPageActivity::class.java, landing).setup().get()
        landingPage.findViewById<View>(R.id.loginButton).performClick()
        val pending = shadowOf(landingPage).nextStartedActivity
        assertEquals(TermsAndPrivacyDocumentListActivity::class.java.name, pending.component?.className)
        Robolectric.buildActivity(TermsAndPrivacyDocumentListActivity::class.java, pending).setup().get()
            .findViewById<View>(R.id.acceptButton).performClick()
        assertFalse(LegalDocs.isUpdatePending())
    }

    @Test
    fun aMagicLinksValuesReachTheLoginScreenWhichLogsInOnItsOwn() {
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        pointAppAt(server)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        acceptLegalDocuments()
        val accountManager = AccountManager.get(app)
        repeat(5) { shadowOf(accountManager).nextAddAccountOptions }

        val link = "https://app.example/login?android_id=sonicnet&subscriber=01234567890&password=password1"
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        Robolectric.buildActivity(SplashScreenActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=" + Uri.encode(link)))).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The brand offers meetings: the link's values go to the landing page, whose log in goes on with them.
        val landing = shadowOf(app).nextStartedActivity
        assertEquals(LandingPageActivity::class.java.name, landing.component?.className)
        Robolectric.buildActivity(LandingPageActivity::class.java, landing).setup().get()
            .findViewById<View>(R.id.loginButton).performClick()

        // The app asked Android to add its account with the link's values; the authenticator
        // hands them to the login screen, which logs in on its own.
        val options = shadowOf(accountManager).nextAddAccountOptions
        assertEquals("sonicnet", options.getString("DYNAMIC_LINK_ANDROID_ID_KEY"))
        assertEquals("01234567890", options.getString("DYNAMIC_LINK_SUBSCRIBER_KEY"))
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app, options)).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!login.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }
}
