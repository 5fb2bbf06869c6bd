package max

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.cysadex.call.frontend.MakeCallActivity
import com.cysadex.cp.SonicNet_724.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen of the app that shows the keypad (as the main screen's dialer tab does). */
class KeypadHost : BaseActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class DialerFragmentTest {

    @Test
    fun theKeypadBuildsTheNumberAndTheCallButtonDialsIt() {
        val host = Robolectric.buildActivity(KeypadHost::class.java).setup().get()
        val dialer = DialerFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, dialer).commitNow()
        val view = dialer.requireView()
        fun press(id: Int) = view.findViewById<View>(id).performClick()

        view.findViewById<View>(R.id.dialer_button_0).performLongClick()
        for (id in listOf(R.id.dialer_button_4, R.id.dialer_button_4, R.id.dialer_button_2, R.id.dialer_button_9)) press(id)
        press(R.id.deleteButton)
        press(R.id.dialer_button_0)
        assertEquals("+4420", view.findViewById<EditText>(R.id.dialedNumberView).text.toString().filter { it != ' ' })

        press(R.id.callButton)
        val call = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity
        assertEquals(MakeCallActivity::class.java.name, call.component?.className)
        assertEquals("+4420", call.getStringExtra(Intent.EXTRA_PHONE_NUMBER)?.filter { it != ' ' })

        // Long presses: # types ";" (wait for the user); 1 calls the voicemail access number.
        view.findViewById<View>(R.id.dialer_button_hash).performLongClick()
        assertEquals("+4420;", view.findViewById<EditText>(R.id.dialedNumberView).text.toString().filter { it != ' ' })
        AppPrefs.putString("access number", "5550100", false)
        view.findViewById<View>(R.id.dialer_button_1).performLongClick()
        val voicemail = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity
        assertEquals("5550100", voicemail.getStringExtra(Intent.EXTRA_PHONE_NUMBER)?.filter { it.isDigit() })
        AppPrefs.putString("access number", "", false)
    }
}
