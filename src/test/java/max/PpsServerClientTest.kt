/*
 * Tests PpsServerClient and AuthTokenClient directly against a fresh StubServer holding one
 * account, with the provisioning URL kept in the "branding" preferences that both clients are
 * given. A fetch with the account's password provisions the SIP credentials. A fetch with null
 * succeeds once a token from AuthTokenClient is stored with the Android account.
 * fetchRefreshingOnce repeats the rejected-fetch handling so the refresh can be checked without
 * the service.
 */
package max

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PPSData
import com.cysadex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PpsServerClientTest {

    private lateinit var server: StubServer
    private lateinit var context: Context
    /**
     * A getter, so the preferences come from the context set in startServer; using it before then
     * fails on the lateinit.
     */
    private val prefs get() = context.getSharedPreferences("branding", Context.MODE_PRIVATE)
    private val number = "01234567890"

    @Before
    fun startServer() {
        server = StubServer()
        server.addAccount(number, "user@example.com", "password1", "1234")
        context = RuntimeEnvironment.getApplication()
        prefs.edit().putString(PpsServerClient.PROVISIONING_URL_KEY, server.ppsUrl()).commit()
    }

    @After
    fun stopServer() = server.close()

    /** What PpsConfigManager does on AUTH_REJECTED: one new token, stored with the account, then one refetch. */
    private fun fetchRefreshingOnce(client: PpsServerClient, tokens: AuthTokenClient, account: Account): PPSData {
        // Only AUTH_REJECTED leads to a retry: any other detail fails the assertSame, and a second
        // rejection is not caught, so it fails the test.
        try {
            return client.fetch(PpsRequest(), number, null)
        } catch (e: SetupException) {
            assertSame(PpsErrorCode.AUTH_REJECTED, e.details)
            AccountManager.get(context).setAuthToken(account, account.type, tokens.fetchToken())
            return client.fetch(PpsRequest(), number, null)
        }
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheFetchRepeated() {
        val accountType = context.getString(R.string.account_type)
        val account = Account(number, accountType)
        AccountManager.get(context).addAccountExplicitly(account, null, null)
        val client = PpsServerClient(context, prefs)

        // First provisioning by CommPortal login, which gives the SIP credentials.
        val first = client.fetch(PpsRequest(), number, "password1")
        // AuthTokenClient asks for its token with the SIP credentials, so they are taken from the
        // password-based provisioning.
        val sip = object : SipStore {
            override fun getUsername() = first.sipUsername
            override fun getPassword() = first.sipPassword
        }
        val tokens = AuthTokenClient(sip, prefs)
        val token = tokens.fetchToken()!!
        AccountManager.get(context).setAuthToken(account, accountType, token)
        // A fetch with no password succeeds on the stored token; 9045 is the refresh time in the
        // server's data.
        assertEquals(9045, client.fetch(PpsRequest(), number, null).ppsRefreshTime)

        // Moves the server's clock two hours on, past the token's life, so the stored token is now
        // rejected.
        server.advanceClock(2 * 3_600_000L)
        val refreshed = fetchRefreshingOnce(client, tokens, account)

        assertEquals(number, refreshed.sipUsername)
        assertNotEquals(token, AccountManager.get(context).peekAuthToken(account, accountType))
        // Two token requests in all: the first fetchToken call above and the one refresh.
        assertEquals(2, server.requests().count { it.startsWith("POST /pps/token") })
        // The rejected fetch, the one new token, the repeated fetch.
        assertEquals(listOf("GET /pps/config", "POST /pps/token", "GET /pps/config"),
            server.requests().takeLast(3).map { it.substringBefore('?') })
    }

    @Test
    fun wrongPasswordIsRejectedAndABodyThatDoesNotParseIsANetworkError() {
        val client = PpsServerClient(context, prefs)
        try {
            client.fetch(PpsRequest(), number, "wrong")
            fail("expected the password to be refused")
        } catch (e: SetupException) {
            assertSame(PpsErrorCode.AUTH_REJECTED, e.details)
        }

        try {
            // A refused token comes out as VvmException carrying the HTTP status, unlike the
            // fetch's SetupException.
            AuthTokenClient(object : SipStore {
                override fun getUsername() = number
                override fun getPassword() = "wrong"
            }, prefs).fetchToken()
            fail("expected the token to be refused")
        } catch (e: VvmException) {
            assertEquals(401, e.code)
        }

        // A server path whose reply is not provisioning.
        java.net.URL(server.uploadUrl() + "/config").openConnection().let { it as java.net.HttpURLConnection }.run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("not json".toByteArray()) }
            assertEquals(201, responseCode)
        }
        // Points provisioning at the upload URL, so the fetch reads back that body; failing to
        // parse it surfaces as NetworkException rather than SetupException.
        prefs.edit().putString(PpsServerClient.PROVISIONING_URL_KEY, server.uploadUrl()).commit()
        try {
            client.fetch(PpsRequest(), number, "password1")
            fail("expected a parse failure")
        } catch (e: PpsServerClient.NetworkException) {
            // expected
        }
    }
}
