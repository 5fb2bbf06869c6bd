/*
 * Checks the login screen against a stub server that is given one account before each test and
 * closed after it. A good email login must lead to the main screen and store the account both with
 * Android's account manager and in the app's content store, and its request must reach the login
 * path. Each kind of refusal, and a field left empty, must show its own alert text.
 */
package com.cysadex.login.frontend

import android.accounts.AccountManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.openLoginScreen
import com.cysadex.testing.signIn
import max.AppPrefs
import max.ContentValuesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val server = StubServer()
    /**
     * A getter, so each use reads the application Robolectric set up for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun accounts() {
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
    }

    @After
    fun stop() = server.close()

    @Test
    fun logInByEmailStoresTheAccountAndMailboxAndOpensTheMainScreen() {
        // signIn answers the intent the login went on to, so the next screen is judged by its
        // component class.
        val next = signIn(server, "user@example.com", "password1")

        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The account is stored under its number even though the login used the email address.
        val accounts = AccountManager.get(app).getAccountsByType(AppPrefs.ACCOUNT_TYPE).map { it.name }
        assertEquals(listOf("01234567890"), accounts)
        assertNotNull(GlobalContext.get().get<ContentValuesStore>().getAccount("01234567890"))
        // last throws if no request contains "login", which fails the test as well.
        assertEquals("POST /commportal/login", server.requests().last { it.contains("login") })
    }

    @Test
    fun eachRefusalShowsItsOwnMessageAndAnEmptyFieldIsCaughtOnTheScreen() {
        val login = openLoginScreen(server)
        fun attempt(user: String, password: String): String {
            login.findViewById<EditText>(R.id.userId).setText(user)
            login.findViewById<EditText>(R.id.passwordBox).setText(password)
            // Counting the dialogs shown before the click lets the loop look only at dialogs this
            // attempt opened.
            val before = ShadowDialog.getShownDialogs().size
            login.findViewById<View>(R.id.loginButton).performClick()
            // Polls up to 250 times with 20 ms sleeps, about five seconds, because the login
            // answer comes on a background thread and only reaches the screen when the main looper
            // is idled.
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idle()
                // The progress dialog shown while the login runs comes first when the server is slow.
                val dialog = ShadowDialog.getShownDialogs().drop(before).filterIsInstance<AlertDialog>().lastOrNull()
                if (dialog != null) {
                    // The message is read before the positive button dismisses the dialog.
                    val text = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    shadowOf(Looper.getMainLooper()).idle()
                    return text
                }
                Thread.sleep(20)
            }
            throw AssertionError("no dialog for $user")
        }

        assertEquals(app.getString(R.string.login_failed_credentials), attempt("01234567890", "wrong"))
        // The right password is used, so only the refusal set on the server account changes the
        // message.
        server.account("01234567890").loginRefusal = "accountBlocked"
        assertEquals(app.getString(R.string.ERROR_ACCOUNT_BLOCKED), attempt("01234567890", "password1"))
        server.account("01234567890").loginRefusal = "notConfigured"
        assertEquals(app.getString(R.string.ERROR_NOT_CONFIGURED), attempt("01234567890", "password1"))
        // The request count must be the same after the empty attempt, showing the screen catches
        // it without calling the server.
        val requests = server.requests().size
        assertEquals(app.getString(R.string.login_missing_phone_number), attempt("01234567890", ""))
        assertEquals(requests, server.requests().size)
    }
}
