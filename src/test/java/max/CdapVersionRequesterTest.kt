/*
 * Checks the signed-in app's version poll through the Koin container: CdapVersionRequester asks
 * for the revision, downloads branding only when it is new, and the branding's values then show up
 * in CommPortalService, PpsServerClient and MeetingHelper. Setup runs in the initializer, so the
 * server, preferences, chosen provider and logged-in flag are in place before each test. The
 * stored revision is cleared so the first poll downloads, and the earlier logged-in flag is saved
 * and restored after each test.
 */
package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cysadex.network.CommPortalService
import com.cysadex.settings.SignIn
import com.cysadex.stubserver.StubServer
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The signed-in app's branding poll: the revision, then the branding, whose values reach their readers. */
@RunWith(RobolectricTestRunner::class)
class CdapVersionRequesterTest {

    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()
    private val koin = GlobalContext.get()
    private val results = ArrayList<Int>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            results.add(intent.getIntExtra("CdapResult", -1))
        }
    }
    /**
     * Read before init sets the flag, because property initializers run in declaration order, so
     * stop can put the earlier value back.
     */
    private val wasLoggedIn = AppPrefs.getBoolean(FeatureService.HAS_LOGGED_IN_KEY, false)

    init {
        server.addAccount(SignIn.NUMBER, "user@example.com", SignIn.PASSWORD, "1234")
        val options = JsonObject()
        options.addProperty("accession-meeting-vanity-url", "https://meet.example/sonicnet")
        options.addProperty("accession-meeting-dial-in-info-1", "+44 20 7946 0000")
        // The vanity URL is later joined with a meeting id by MeetingHelper.
        server.addProvider("sonicnet", "SonicNet", "UK", false).branding.add("options", options)
        // The app's CDAP server and the provider picked on the selection screen.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putString(CdapStore.SERVER_URL_KEY, server.cdapUrl()).commit()
        koin.get<CdapStore>().providerId = "sonicnet"
        // Signed in (the flag the login screen's success path sets), with no branding applied before.
        AppPrefs.putBoolean(FeatureService.HAS_LOGGED_IN_KEY, true)
        // With no stored revision, the server's revision counts as new.
        koin.get<PrefStore>().clearKey(REVISION_KEY)
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(BaseTask.ACTION_COMPLETE))
    }

    @After
    fun stop() {
        AppPrefs.putBoolean(FeatureService.HAS_LOGGED_IN_KEY, wasLoggedIn)
        server.close()
    }

    private fun poll(): CdapRequestResult {
        runBlocking { koin.get<CdapVersionRequester>().run() }
        shadowOf(Looper.getMainLooper()).idle()
        // Maps the last broadcast ordinal back to the enum; last throws if no result arrived.
        return CdapRequestResult.values()[results.last()]
    }

    @Test
    fun theBrandingsAddressesAndMeetingOptionsReachTheirReaders() {
        assertEquals(CdapRequestResult.SUCCESSFUL, poll())

        assertEquals(listOf("GET /cdap/version?id=sonicnet", "GET /cdap/branding?id=sonicnet"), server.requests())
        // The CommPortal address comes from the branding's access-default URL.
        assertEquals(server.commPortalUrl(), koin.get<CommPortalService>().serverUrl())
        assertEquals(SignIn.NUMBER, koin.get<PpsServerClient>().fetch(PpsRequest(), SignIn.NUMBER, SignIn.PASSWORD).sipUsername)
        // The vanity URL, a slash and the id give the meeting address.
        assertEquals("https://meet.example/sonicnet/1234", MeetingHelper(app, null, null).getMeetingUrl("1234"))

        // Polled again with the revision unchanged: no download.
        assertEquals(CdapRequestResult.SUCCESSFUL, poll())
        // Only a version request this time, since the stored revision matches the server's.
        assertEquals("GET /cdap/version?id=sonicnet", server.requests().last())
    }

    @Test
    fun aNewBrandingWithoutACommPortalAddressIsAJsonProblemAndChangesNothing() {
        poll()
        // Raising the revision to 2 forces a branding download, and removing access-default makes
        // that branding unusable.
        server.provider("sonicnet").revision = 2
        server.provider("sonicnet").branding.getAsJsonObject("urls").remove("access-default")

        assertEquals(CdapRequestResult.JSON_PROBLEM, poll())

        assertEquals("GET /cdap/branding?id=sonicnet", server.requests().last())
        // The stored revision stays 1 and the CommPortal address is unchanged, so the failed
        // branding is not partly applied.
        assertEquals(1, koin.get<PrefStore>().getInt(REVISION_KEY, -1))
        assertEquals(server.commPortalUrl(), koin.get<CommPortalService>().serverUrl())
    }

    @Test
    fun aProviderTheServerDoesNotKnowKeepsTheStoredBranding() {
        poll()
        // The provider picked is one the server no longer knows.
        koin.get<CdapStore>().providerId = "gone"

        poll()

        // The version request goes out for the new id, no branding request follows, and the stored
        // revision stays 1.
        assertEquals("GET /cdap/version?id=gone", server.requests().last())
        assertEquals(1, koin.get<PrefStore>().getInt(REVISION_KEY, -1))
    }

    companion object {
        /**
         * Preference key under which the applied branding revision is stored.
         */
        const val REVISION_KEY = "com.cysadex.cp.SonicNet_724.BrandingRevision"
    }
}
