/*
 * Tests the chat tab's conversation list through the ChatTesting harness, which signs the user in
 * and points chat at the prosody server. Alice signs in to chat and the list first shows its empty
 * text. Bob is then synced in as a contact, and his message, sent from a separate Smack
 * connection, adds a row to the list. Tapping that row starts IMActivity with the conversation's
 * extras. Deleting the row from its long-press menu returns the list to its empty text. The order
 * matters, because the contact must exist before the message for the conversation to open as a
 * contact's.
 */
package max

import android.content.DialogInterface
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.conversation.IMActivity
import org.jivesoftware.smack.chat2.ChatManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The chat tab's list shows a conversation once a message arrives, opens it and deletes it. */
@RunWith(RobolectricTestRunner::class)
class ChatListFragmentTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun aMessageFromBobShowsHisConversationWhichOpensAndIsDeleted() {
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val list = chat.page(ChatListFragment::class.java)
        val empty = chat.main.getString(R.string.chats_empty_text)
        // idleUntil returns quietly on timeout, so each wait is followed by its own assertion.
        chat.idleUntil { chat.shows(list.requireView(), empty) }
        assertTrue(chat.shows(list.requireView(), empty))

        // Bob is in alice's contacts, synced from the network address book.
        chat.server.addContact(com.cysadex.settings.SignIn.NUMBER, """{"givenName":"Bob","chatAddress":"bob@${ChatTesting.DOMAIN}"}""")
        com.cysadex.testing.runRequestedContactsSync()
        // Bob is signed in on his own Smack connection rather than through an IMProcessor, as a
        // far-end device.
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        val text = "Lunch at one? " + System.nanoTime()
        ChatManager.getInstanceFor(bob).chatWith(JidCreate.entityBareFrom("alice@${ChatTesting.DOMAIN}")).send(text)
        chat.idleUntil { chat.shows(list.requireView(), text) }
        assertTrue(chat.shows(list.requireView(), text))
        assertTrue(chat.shows(list.requireView(), "bob@${ChatTesting.DOMAIN}"))

        val rows = list.requireView().findViewById<ListView>(R.id.current_chats_list_id)
        // The first visible row is Bob's conversation, the only one in the list.
        rows.performItemClick(rows.getChildAt(0), 0, 0)
        val opened = chat.started(IMActivity::class.java)
        assertEquals("bob@${ChatTesting.DOMAIN}", opened.getStringExtra("conversation id"))
        // His conversation opens as a contact's.
        assertEquals(ConversationSummaryType.ONE_TO_ONE, opened.getSerializableExtra("conversation_summary_type"))
        // The display contact id is present because Bob was synced in as a contact before his
        // message arrived.
        assertNotNull(opened.getStringExtra("display_contact_id"))

        // Deleting it from its long-press menu (confirmed) empties the list.
        longPress(rows, 0, chat.main.getString(R.string.menu_delete_conversation))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The row's disappearance marks the deletion; the empty text is checked after it.
        chat.idleUntil { !chat.shows(list.requireView(), text) }
        assertTrue(chat.shows(list.requireView(), empty))
    }
}
