package max

import com.cysadex.im.IMShutdownHandler
import com.cysadex.settings.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Provisioned accounts: the SIP provisioning gives the chat domain (by CommPortal), and after
 * the login the app signs in to chat by itself as number@domain with the CommPortal password, with no
 * chat sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChatProvisionedSignInTest {

    private val chat = ChatTesting(provisionedDomain = ChatTesting.DOMAIN)

    @After
    fun tearDown() = chat.close()

    @Test
    fun theLoginSignsInToChat() {
        chat.idleUntil(30_000) { IMShutdownHandler.activeProcessor?.isLoggedIn == true }

        assertEquals(true, IMShutdownHandler.activeProcessor?.isLoggedIn)
        assertEquals("${SignIn.NUMBER}@${ChatTesting.DOMAIN}", IMShutdownHandler.activeProcessor?.user)
    }
}
