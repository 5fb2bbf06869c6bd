/*
 * Serves two providers from a StubServer whose CDAP URL is put in the app's default preferences,
 * then opens the provider picker and waits for its list. It picks SonicNet and checks that the
 * login screen is started and that the picked provider's id and CommPortal URL are saved.
 */
package max

import android.content.Context
import android.os.Looper
import android.widget.ListView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.LoginActivity
import com.cysadex.network.CommPortalService
import com.cysadex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceProviderSelectionActivityTest {

    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun thePickedProvidersBrandingPointsTheLoginAtItsServer() {
        val app = RuntimeEnvironment.getApplication()
        server.addProvider("sonicnet", "SonicNet", "UK", false)
        server.addProvider("othernet", "OtherNet", "US", false)
        // packageName + "_preferences" is the file name Android uses for the default shared
        // preferences.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putString(CdapStore.SERVER_URL_KEY, server.cdapUrl()).commit()

        val screen = Robolectric.buildActivity(ServiceProviderSelectionActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.selectionListView)
        // Polls for up to 10 s, sleeping so background network work can finish and idling the main
        // looper so its results reach the UI; on timeout it simply returns, and the assertions
        // that follow fail.
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        waitFor { list.adapter != null && list.adapter.count == 2 }
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // Sorted, since the order of the list is not assumed.
        assertEquals(listOf("OtherNet", "SonicNet"), names.sorted())

        // The position is looked up rather than assumed, and no view is passed with the click.
        val position = names.indexOf("SonicNet")
        list.performItemClick(null, position, position.toLong())
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals("sonicnet", AppPrefs.getString("com.cysadex.cp.SonicNet_724.ServiceProviderID", "", false))
        assertEquals(server.commPortalUrl(), AppPrefs.devicePrefs.getString(CommPortalService.ACCESS_URL_KEY, null))
    }
}
