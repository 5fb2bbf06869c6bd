package max

import android.content.DialogInterface
import android.widget.AdapterView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.conversation.IMActivity
import org.jivesoftware.smack.chat2.ChatManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Job 43: the chat tab's list shows a conversation once a message arrives, opens it and deletes it. */
@RunWith(RobolectricTestRunner::class)
class ChatListFragmentTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun aMessageFromBobShowsHisConversationWhichOpensAndIsDeleted() {
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val host = Robolectric.buildActivity(ChatTesting.Host::class.java).setup().get()
        val list = ChatListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        chat.idleUntil { chat.shows(list.requireView(), host.getString(R.string.chats_empty_text)) }
        assertTrue(chat.shows(list.requireView(), host.getString(R.string.chats_empty_text)))

        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        val text = "Lunch at one? " + System.nanoTime()
        ChatManager.getInstanceFor(bob).chatWith(JidCreate.entityBareFrom("alice@${ChatTesting.DOMAIN}")).send(text)
        chat.idleUntil { chat.shows(list.requireView(), text) }
        assertTrue(chat.shows(list.requireView(), text))
        assertTrue(chat.shows(list.requireView(), "bob@${ChatTesting.DOMAIN}"))

        val rows = list.requireView().findViewById<ListView>(R.id.current_chats_list_id)
        rows.performItemClick(null, 0, 0)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(IMActivity::class.java.name, opened.component?.className)
        assertEquals("bob@${ChatTesting.DOMAIN}", opened.getStringExtra("conversation id"))

        // Deleting it from its context menu (confirmed) empties the list.
        list.onContextItemSelected(object : RoboMenuItem(R.id.chats_context_delete) {
            override fun getMenuInfo() = AdapterView.AdapterContextMenuInfo(rows, 0, 0)
        })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        chat.idleUntil { !chat.shows(list.requireView(), text) }
        assertTrue(chat.shows(list.requireView(), host.getString(R.string.chats_empty_text)))
    }
}
