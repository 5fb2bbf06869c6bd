/*
 * Checks the address rules that need no server, run under Robolectric with a plain Application.
 * IMProcessor.conversationIdFor cuts the resource, lower-cases the bare address and reduces an
 * SMS-gateway address to its local part. ChatAddressFormatter.formatJid hides the user part of an
 * address but keeps its domain, and gives the same text for the same input.
 */
package max

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which conversation an address belongs to, and what the log shows of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatAddressRulesTest {

    @Test
    fun conversationIsTheBareAddressInLowerCaseAndAnSmsConversationIsTheNumber() {
        assertEquals("bob@chat.test", IMProcessor.conversationIdFor("Bob@Chat.Test/android-1"))
        assertEquals("bob@chat.test", IMProcessor.conversationIdFor("bob@chat.test"))
        assertEquals("07700900123", IMProcessor.conversationIdFor("07700900123@sms.chat.test/gw"))
        assertTrue(IMProcessor.isSmsGatewayAddress("07700900123@sms.chat.test"))
        // A gateway domain with no local part does not count as a gateway address.
        assertFalse(IMProcessor.isSmsGatewayAddress("sms.chat.test"))
        assertFalse(IMProcessor.isSmsGatewayAddress("bob@chat.test"))
    }

    @Test
    fun theLogShowsTheServerButNotTheUser() {
        val shown = ChatAddressFormatter.formatJid("alice@chat.test")
        assertTrue(shown.endsWith("@chat.test"))
        assertFalse(shown.contains("alice"))
        // The same address is formatted the same way on every call.
        assertEquals(shown, ChatAddressFormatter.formatJid("alice@chat.test"))
    }
}
