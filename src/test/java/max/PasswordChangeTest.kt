/*
 * Checks password and PIN changes against a StubServer account through CommPortalService. A
 * refused password yields the minimums error text and leaves the stored password as it was, and an
 * accepted one is stored. A non-numeric PIN is refused locally with an exception, and a wrong old
 * PIN yields the inconsistent-old error.
 */
package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.network.CommPortalApi
import com.cysadex.network.CommPortalService
import com.cysadex.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs with a plain Application, so the app's own application class is not created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordChangeTest {

    private lateinit var server: StubServer
    private lateinit var service: CommPortalService
    private lateinit var context: Context
    private val settings = PasswordSettings()

    @Before
    fun startServer() {
        server = StubServer()
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("branding", Context.MODE_PRIVATE)
        // commit writes synchronously, so the URL is in the preferences before the service below
        // is built from them.
        prefs.edit().putString(CommPortalService.ACCESS_URL_KEY, server.commPortalUrl()).commit()
        service = CommPortalService(CommPortalApi(), JsonParser(), prefs)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun refusedPasswordIsExplainedThenAGoodOneIsStored() = runBlocking {
        val cookie = service.login("01234567890", "password1")
        val change = PasswordChange(context, settings)

        change.validateAndSetPassword("password1", "lettersonly", false)
        // A non-null result from changePassword is a refusal, and null means the server accepted
        // the change, as the next step shows.
        val refusal = service.changePassword(cookie, change.body, change.version)!!
        val message = PasswordChange.COMPANION.getErrorMessage(context, refusal, settings)
        assertTrue(message.startsWith(context.getString(R.string.ERROR_CHANGE_PASSWORD_MINS)))
        assertEquals("password1", server.account("01234567890").password)

        // The new password contains a double quote, and the server must store it exactly as typed.
        change.validateAndSetPassword("password1", "new\"pass2", false)
        assertNull(service.changePassword(cookie, change.body, change.version))
        assertEquals("new\"pass2", server.account("01234567890").password)

        try {
            // The PIN is checked before any request is sent: a letter in it throws
            // ServiceResultException.
            change.validateAndSetPassword("1234", "98a7", true)
            org.junit.Assert.fail("expected a non-numeric PIN to be refused")
        } catch (e: ServiceResultException) {
            assertEquals(ServiceResult.ErrorResult(PasswordError.NON_NUMERIC), e.result)
        }
        // The old PIN given differs from the account's PIN, so the server refuses the change and
        // leaves the PIN as it was.
        change.validateAndSetPassword("0000", "9876", true)
        val wrongPin = service.changePassword(cookie, change.body, change.version)!!
        assertEquals(context.getString(R.string.ERROR_CHANGE_PASSWORD_INCONSISTENTOLD),
            PasswordChange.COMPANION.getErrorMessage(context, wrongPin, settings))
        assertEquals(ServiceResult.ErrorResult(PasswordError.INCORRECT_OLD_PASSWORD), PasswordChange.lastError)
        assertEquals("1234", server.account("01234567890").pin)
    }
}
