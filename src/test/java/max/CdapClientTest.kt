/*
 * Tests CdapClient and CdapStore against a local StubServer whose address is written into the
 * default shared preferences before the store is built. One test walks list, version and branding
 * and then clears the store; the other checks how an unknown provider and a server error surface
 * and that neither leaves a branding file.
 */
package max

import android.content.Context
import com.cysadex.network.ServerResponseException
import com.cysadex.stubserver.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CdapClientTest {

    private lateinit var server: StubServer
    private lateinit var store: CdapStore

    @Before
    fun startServer() {
        server = StubServer()
        server.addProvider("sonicnet", "SonicNet", "UK", false)
        server.addProvider("hiddennet", "HiddenNet", "US", true)
        val context: Context = RuntimeEnvironment.getApplication()
        // Committed synchronously before the store and client exist.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putString(CdapStore.SERVER_URL_KEY, server.cdapUrl()).commit()
        store = CdapStore(context)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun providerListAndChosenProvidersBrandingAreStored() {
        val client = CdapClient(store)

        // fetchList stores the providers in the order the server lists them.
        client.fetchList()
        assertEquals(
            listOf(CdapServiceProvider("sonicnet", "SonicNet", "UK", false), CdapServiceProvider("hiddennet", "HiddenNet", "US", true)),
            store.providers()
        )

        store.providerId = "sonicnet"
        // The stub's first revision is 1.
        assertEquals(1, JSONObject(client.fetchVersion()).getInt("rev"))
        client.fetchBranding()
        val branding = JSONObject(store.brandingFile.readText())
        // The branding's access-default URL points back at the stub's CommPortal address.
        assertEquals(server.commPortalUrl(), branding.getJSONObject("urls").getJSONObject("access-default").getString("url"))
        assertEquals("SonicNet", branding.getJSONObject("name").getString("default"))

        // clear empties the provider list and deletes the branding file.
        store.clear()
        assertTrue(store.providers().isEmpty())
        assertFalse(store.brandingFile.exists())
    }

    @Test
    fun unknownProviderAndErrorStatusAreFailures() {
        val client = CdapClient(store)
        store.providerId = "nosuchnet"
        // An unknown id gives a JSON body with an error field rather than an exception from
        // fetchVersion.
        assertEquals("id not found", JSONObject(client.fetchVersion()).getString("error"))
        try {
            client.fetchBranding()
            fail("expected the branding to be refused")
        } catch (e: IOException) {
            // The refused branding leaves no file behind.
            assertFalse(store.brandingFile.exists())
        }

        store.providerId = "sonicnet"
        // A null branding makes the stub answer 500, which arrives as ServerResponseException
        // carrying that code.
        server.provider("sonicnet").branding = null
        try {
            client.fetchBranding()
            fail("expected an error status")
        } catch (e: ServerResponseException) {
            assertEquals(500, e.code)
        }
    }
}
