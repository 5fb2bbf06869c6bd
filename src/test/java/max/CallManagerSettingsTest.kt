package max

import android.os.Looper
import com.cysadex.settings.frontend.SettingsView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.settings.idleUntil
import com.cysadex.stubserver.StubServer
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallManagerSettingsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = SignIn.start()
        SignIn.signIn()
    }

    @After
    fun tearDown() = server.close()

    private fun serverCallManager(): JsonObject {
        val account = server.account(SignIn.NUMBER)
        return account.javaClass.getDeclaredField("callManager").apply { isAccessible = true }.get(account) as JsonObject
    }

    @Test
    fun theCallManagerRowOpensTheBasicCallManagerWhoseChangesReachTheServer() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<SettingsView>(R.id.callManagerView).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as BcmFragment
        idleUntil { page.session.settings().status.available }

        page.binding.allowPriorityCallers.checkbox.performClick()
        idleUntil { serverCallManager().get("allowPriorityCallers").asBoolean }

        assertEquals(true, serverCallManager().get("allowPriorityCallers").asBoolean)
        assertEquals(true, page.session.settings().allowPriorityCallers())
    }
}
