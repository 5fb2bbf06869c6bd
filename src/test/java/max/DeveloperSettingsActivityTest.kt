package max

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.preference.EditTextPreference
import com.cysadex.settings.SignIn
import com.cysadex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The screen is built on the android.preference API, which the platform has deprecated.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class DeveloperSettingsActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = SignIn.start()
        // The branding names a provisioning server (no code path stores it yet).
        AppPrefs.putString(PpsServerClient.PROVISIONING_URL_KEY, server.ppsUrl(), false)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun aCommPortalHostSetHereIsTheOneTheNextLoginStoresAndTheProvisioningConfigIsAskedForAgain() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(DeveloperSettingsActivity::class.java).setup().get()
        val host = screen.findPreference("com.cysadex.cp.SonicNet_724.CommPortalHost") as EditTextPreference
        val adapter = screen.preferenceScreen.rootAdapter
        // The preference is matched by identity; first throws if the adapter does not hold it.
        val position = (0 until adapter.count).first { adapter.getItem(it) === host }
        screen.preferenceScreen.onItemClick(screen.listView, null, position, 0)
        host.editText.setText("cp.example.test")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The confirm click only queues work, so the main looper must run before the stored text
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cp.example.test", host.text)

        // Each nextStartedService call removes one queued intent, so the sequence ends at the
        // first null.
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()
        assertTrue(services.toString(), services.contains("com.cysadex.cp.SonicNet_724.call.GET_PPS_CONFIG"))
        SignIn.signIn()
        // The mailbox is read from the CallScreenModel held in the Koin global context.
        assertEquals("cp.example.test", GlobalContext.get().get<CallScreenModel>().getCurrentMailbox()?.getAsString("host"))
    }
}
