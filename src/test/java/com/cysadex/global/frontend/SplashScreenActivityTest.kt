/*
 * Checks where the splash screen sends the user. With an account signed in, tel and smsto links
 * open MainActivity on the dialer or messages tab, and ACTION_CALL also asks for an immediate
 * call. On a first start, a login link wrapped in another link's link parameter leads to the
 * landing page, then the terms list, then a LoginActivity carrying the subscriber. That screen
 * logs in by itself, adds the account to AccountManager and starts ChooseCallingModeActivity.
 */
package com.cysadex.global.frontend

import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cysadex.login.frontend.ChooseCallingModeActivity
import com.cysadex.login.frontend.LoginActivity
import com.cysadex.login.frontend.TermsAndPrivacyDocumentListActivity
import com.cysadex.main.frontend.MainActivity
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.goOn
import com.cysadex.testing.pointAppAt
import com.cysadex.testing.signIn
import com.cysadex.testing.startFromLauncher
import java.time.Duration
import max.AppPrefs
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
        // Empties the started-activity queue, so the intent returned is the one this launch caused
        // and not one left over from sign-in or an earlier launch.
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        // setClass keeps the intent's action and data but aims it at SplashScreenActivity.
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent.setClass(app, SplashScreenActivity::class.java)).setup()
        // Three seconds of main-looper time lets the splash screen's posted work run before the
        // next start is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun telAndSmstoLinksOpenTheirTabOfTheMainScreen() {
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
    }

    @Test
    fun aLoginLinkOnAFirstStartLogsInOnceTheLegalDocumentsAreAccepted() {
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        pointAppAt(server)
        // The inner link carries the subscriber and password as query parameters; it is encoded
        // into the outer link's link parameter so that its own ? and & survive.
        val link = "https://app.example/login?android_id=sonicnet&subscriber=01234567890&password=password1"

        // The brand offers meetings: the link's values go to the landing page, whose Log in goes on with them.
        val landing = startFromLauncher(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=" + Uri.encode(link))))
        assertTrue(landing is LandingPageActivity)
        val terms = goOn(landing)
        assertTrue(terms is TermsAndPrivacyDocumentListActivity)
        // Accepted, the app asks Android to add its account with the link's values; the login
        // screen the authenticator answers logs in with them on its own.
        val login = goOn(terms) as LoginActivity
        assertEquals("01234567890", login.intent.getStringExtra("DYNAMIC_LINK_SUBSCRIBER_KEY"))
        // Polls every 20 ms of real time and runs the main looper each round, until the login
        // screen finishes or ten seconds pass; on a timeout the loop just ends and the assertions
        // below report the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!login.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one account of the app's type, named by the link's subscriber.
        assertEquals(listOf("01234567890"), AccountManager.get(app).getAccountsByType(AppPrefs.ACCOUNT_TYPE).map { it.name })
        assertEquals(ChooseCallingModeActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }
}
