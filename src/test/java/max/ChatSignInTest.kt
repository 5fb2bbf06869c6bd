package max

import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 42: the chat sign-in screen signs in to prosody; a wrong password shows its error. */
@RunWith(RobolectricTestRunner::class)
class ChatSignInTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun wrongPasswordShowsTheErrorAndTheRightOneOpensTheChatTab() {
        val host = Robolectric.buildActivity(ChatTesting.Host::class.java).setup().get()
        val screen = LoginFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()
        val signIn = view.findViewById<View>(R.id.loginButton)
        view.findViewById<EditText>(R.id.userId).setText("alice@${ChatTesting.DOMAIN}")
        view.findViewById<EditText>(R.id.passwordBox).setText("not-her-password")

        signIn.performClick()
        chat.idleUntil { host.supportFragmentManager.findFragmentByTag("ChatLoginErrorDialogFragment") != null }
        assertNotNull(host.supportFragmentManager.findFragmentByTag("ChatLoginErrorDialogFragment"))
        assertFalse(host.isFinishing)

        view.findViewById<EditText>(R.id.passwordBox).setText("alicepass")
        signIn.performClick()
        chat.idleUntil { host.isFinishing }

        assertTrue(host.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertEquals(DialerTab.CHAT, ImListClassProvider.getSelectedTab())
        assertEquals("alice@${ChatTesting.DOMAIN}", com.cysadex.im.IMShutdownHandler.activeProcessor?.user)
    }
}
