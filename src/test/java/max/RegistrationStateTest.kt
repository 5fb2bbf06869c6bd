package max

import android.app.Application
import com.cysadex.pjsip.PJSUA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** RegistrationState follows the SIP stack's REG_STATE reports, the registrar played by PJSUA. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationStateTest {

    @After
    fun tearDown() {
        PJSUA.destroy()
    }

    @Test
    fun followsRegistrationAndItsLoss() {
        val context = RuntimeEnvironment.getApplication()
        val registration = RegistrationState(context)
        assertTrue(registration.current === RegistrationState.Unregistered)

        val stack = PJSUA.init(context)
        stack.register("sip:2025550100@127.0.0.1")
        shadowOf(Looper.getMainLooper()).idle()
        val registered = registration.current as RegistrationState.Registered
        assertEquals(200, registered.status())

        stack.remoteRegistrationFailed(403)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(403, (registration.current as RegistrationState.Failed).status())

        stack.unregister()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(registration.current === RegistrationState.Unregistered)
    }
}
