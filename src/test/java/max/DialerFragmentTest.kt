package max

import android.view.View
import android.widget.EditText
import com.cysadex.call.frontend.SignedInCalls
import com.cysadex.cp.SonicNet_724.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's keypad builds the number and its Call dials it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class DialerFragmentTest {
    private val user = SignedInCalls("isVoipAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun theKeypadBuildsTheNumberAndItsCallDialsANumberWithoutAName() {
        val keypad = user.keypad()
        val field = keypad.findViewById<EditText>(R.id.dialedNumberView)
        fun press(id: Int) = keypad.findViewById<View>(id).performClick()

        // Long presses: 0 types "+", # types ";" (wait for the user); delete takes the last key back.
        keypad.findViewById<View>(R.id.dialer_button_0).performLongClick()
        for (id in listOf(R.id.dialer_button_4, R.id.dialer_button_4, R.id.dialer_button_2, R.id.dialer_button_9)) press(id)
        press(R.id.deleteButton)
        keypad.findViewById<View>(R.id.dialer_button_hash).performLongClick()
        assertEquals("+442;", field.text.toString().filter { it != ' ' })
        while (field.text.isNotEmpty()) press(R.id.deleteButton)

        // A number no contact has: the call screen opens for it, and the call goes out as dialled.
        val screen = user.dial("202555019875", keypad).get()
        assertFalse(screen.isFinishing)
        assertEquals("sip:202555019875", user.lastCall().remoteUri.substringBefore('@'))
        assertEquals(user.lastCall().id, screen.intent.getIntExtra("CALL_ID", -1))
    }
}
