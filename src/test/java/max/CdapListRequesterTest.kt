/*
 * Runs CdapListRequester once per check and reads its outcome from the local ACTION_COMPLETE
 * broadcast, whose CdapResult extra holds a CdapRequestResult ordinal. The StubServer serves the
 * list, a path it does not serve yields an error status, and a body posted to the stub's upload
 * endpoint gives a list that is not JSON.
 */
package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cysadex.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CdapListRequesterTest {

    private lateinit var server: StubServer
    private lateinit var context: Context
    /**
     * Every completion broadcast received, appended in order.
     */
    private val results = ArrayList<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            results.add(intent)
        }
    }

    @Before
    fun startServer() {
        server = StubServer()
        server.addProvider("sonicnet", "SonicNet", "UK", false)
        server.addProvider("hiddennet", "HiddenNet", "US", true)
        context = RuntimeEnvironment.getApplication()
        setCdapUrl(server.cdapUrl())
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(BaseTask.ACTION_COMPLETE))
    }

    @After
    fun stopServer() = server.close()

    private fun setCdapUrl(url: String) {
        // Points the requester at another list address through the preference key CdapStore reads.
        PrefStore(context).editor().putString(CdapStore.SERVER_URL_KEY, url).commit()
    }

    private fun requestList(): Intent {
        val store = CdapStore(context)
        // Each call builds its own store and requester, so the URL written just before is the one
        // used.
        val requester = CdapListRequester(context, ServiceCoordinator(), TaskScheduler(context), PrefStore(context), store, AppDispatchers())
        // runBlocking waits for run to finish; idling the main looper then delivers the local
        // broadcast, which LocalBroadcastManager posts to the main thread.
        runBlocking { requester.run() }
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the newest result; removeAt throws if nothing was broadcast.
        return results.removeAt(results.size - 1)
    }

    @Test
    fun providerListArrivesWithTheResult() {
        val result = requestList()

        assertEquals(CdapRequestResult.LIST_RECEIVED.ordinal, result.getIntExtra("CdapResult", -1))
        @Suppress("UNCHECKED_CAST")
        val providers = result.getSerializableExtra("CdapList") as HashMap<String, CdapServiceProvider>
        assertEquals(CdapServiceProvider("sonicnet", "SonicNet", "UK", false), providers["SonicNet"])
        assertEquals(CdapServiceProvider("hiddennet", "HiddenNet", "US", true), providers["HiddenNet"])
        // Exactly one request is made.
        assertEquals(listOf("GET /cdap/list"), server.requests())
    }

    @Test
    fun errorStatusAndABodyThatDoesNotParseAreReported() {
        // A path the stub does not serve gives SERVER_ERROR and no list extra.
        setCdapUrl(server.url() + "/nothing")
        val notFound = requestList()
        assertEquals(CdapRequestResult.SERVER_ERROR.ordinal, notFound.getIntExtra("CdapResult", -1))
        assertEquals(null, notFound.getSerializableExtra("CdapList"))

        // A server whose list is not JSON.
        java.net.URL(server.uploadUrl() + "/list").openConnection().let { it as java.net.HttpURLConnection }.run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("<html>not a list</html>".toByteArray()) }
            assertEquals(201, responseCode)
        }
        setCdapUrl(server.uploadUrl())
        // A body that does not parse as JSON is reported as JSON_PROBLEM.
        assertEquals(CdapRequestResult.JSON_PROBLEM.ordinal, requestList().getIntExtra("CdapResult", -1))
    }
}
