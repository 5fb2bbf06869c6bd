package max

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Not signed in to chat, the main screen's chat tab is the chat sign-in, which signs in to
 * prosody; a wrong password shows its error, the right one opens the main screen on its chat list.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSignInTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun wrongPasswordShowsTheErrorAndTheRightOneOpensTheChatList() {
        val main = chat.main
        chat.typeChatSignIn("alice@${ChatTesting.DOMAIN}", "not-her-password")
        chat.idleUntil { main.supportFragmentManager.findFragmentByTag("ChatLoginErrorDialogFragment") != null }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("ChatLoginErrorDialogFragment"))
        assertFalse(main.isFinishing)

        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")

        assertTrue(main.isFinishing)
        assertEquals(DialerTab.CHAT, ImListClassProvider.getSelectedTab())
        assertEquals("alice@${ChatTesting.DOMAIN}", com.cysadex.im.IMShutdownHandler.activeProcessor?.user)
        assertNotNull(chat.page(ChatListFragment::class.java))
    }
}
