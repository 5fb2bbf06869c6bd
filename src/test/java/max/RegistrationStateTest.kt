/*
 * Uses SignedInCalls to run a signed-in app and installs a dialer activity, so that an ACTION_DIAL
 * tel: intent resolves. PJSUA is then made to report that the registrar refused the account.
 * Typing 911 on the keypad starts MakeCallActivity, which shows a toast, hands the number to that
 * dialer and starts no call of its own.
 */
package max

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import com.cysadex.call.frontend.MakeCallActivity
import com.cysadex.call.frontend.SignedInCalls
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The registration the make-call screen reads: with the registrar refusing the account
 * (503), an emergency number dialled on the keypad goes to the phone's dialer.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationStateTest {
    /**
     * Built per test and closed in tearDown.
     */
    private val user = SignedInCalls("isVoipAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun anEmergencyNumberGoesToThePhonesDialerWhileTheRegistrationHasFailed() {
        val packages = shadowOf(user.app.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        packages.addActivityIfNotPresent(dialer)
        packages.addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })
        val registration = GlobalContext.get().get<RegistrationState>()
        // The registration starts out with status 200.
        assertEquals(200, (registration.current as RegistrationState.Registered).status())

        PJSUA.getInstance()!!.remoteRegistrationFailed(503)
        user.idle()
        // After the refusal the state is still Registered, now carrying 503.
        assertEquals(503, (registration.current as RegistrationState.Registered).status())

        user.type(user.keypad(), "911")
        // Builds the screen from the intent the keypad started, because Robolectric records
        // started activities rather than launching them.
        val make = Robolectric.buildActivity(MakeCallActivity::class.java, user.startedActivity(MakeCallActivity::class.java)).setup().get()
        user.idle()
        assertEquals(user.app.getString(R.string.native_number_toast), ShadowToast.getTextOfLatestToast())
        val dial = shadowOf(make).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:911", dial.dataString)
        assertTrue(PJSUA.getInstance()!!.activeCalls().isEmpty())
    }
}
