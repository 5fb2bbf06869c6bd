package max

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.conversation.IMActivity
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * A group chat another client made and invited the user
 * to is listed; its subject, set from the list's long-press menu or by another occupant, names it
 * there; the user's reply in it reaches the room; it is left from the same menu.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatListTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun anInvitedGroupChatIsListedItsSubjectNamesItAndItIsLeft() {
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val list = chat.page(ChatListFragment::class.java)
        // Bob's client makes a group chat (named its own way) whose occupants may set its subject, and invites alice.
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        val room = MultiUserChatManager.getInstanceFor(bob)
            .getMultiUserChat(JidCreate.entityBareFrom("team-${System.nanoTime()}@conference.${ChatTesting.DOMAIN}"))
        room.create(Resourcepart.from("bob"))
        val form = room.configurationForm.fillableForm
        form.setAnswer("muc#roomconfig_changesubject", true)
        room.sendConfigurationForm(form)
        room.invite(JidCreate.entityBareFrom("alice@${ChatTesting.DOMAIN}"), "team")
        chat.idleUntil { room.occupantsCount == 2 }
        val text = "Welcome to the team " + System.nanoTime()
        room.sendMessage(text)
        chat.idleUntil { chat.shows(list.requireView(), text) }
        assertTrue(chat.shows(list.requireView(), text))

        val rows = list.requireView().findViewById<ListView>(R.id.current_chats_list_id)
        // The conversation's row as the list shows it on screen (bound when the list last changed).
        fun shownRow(): View? {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return rows.getChildAt(0)
        }
        longPress(rows, 0, chat.main.getString(R.string.menu_change_subject))
        chat.main.supportFragmentManager.executePendingTransactions()
        val subjectDialog = (chat.main.supportFragmentManager.findFragmentByTag("set_conversation_subject") as DialogFragment).dialog as AlertDialog
        subjectDialog.findViewById<EditText>(android.R.id.edit)!!.setText("Team lunch")
        subjectDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        chat.idleUntil { shownRow()?.let { chat.shows(it, "Team lunch") } == true }
        assertEquals("Team lunch", room.subject)
        assertTrue(chat.shows(shownRow()!!, "Team lunch"))

        // Bob renames it; the list follows.
        room.changeSubject("Team dinner")
        chat.idleUntil { chat.shows(shownRow()!!, "Team dinner") }
        assertTrue(chat.shows(shownRow()!!, "Team dinner"))

        // Tapped, it opens as the group chat it is: the user's reply goes to the room.
        val inRoom = LinkedBlockingQueue<Message>()
        room.addMessageListener { inRoom.add(it) }
        rows.performItemClick(shownRow(), 0, rows.adapter.getItemId(0))
        var opened: Intent? = null
        chat.idleUntil { opened = runCatching { chat.started(IMActivity::class.java) }.getOrNull(); opened != null }
        val screen = Robolectric.buildActivity(IMActivity::class.java, opened).setup().get()
        val reply = "Count me in " + System.nanoTime()
        chat.idleUntil { screen.findViewById<View>(R.id.text_sender_send) != null }
        screen.findViewById<EditText>(R.id.text_sender_box).setText(reply)
        val send = screen.findViewById<View>(R.id.text_sender_send)
        chat.idleUntil { send.isEnabled }
        send.performClick()
        chat.idleUntil { inRoom.any { it.body == reply } }
        assertTrue(inRoom.any { it.body == reply && it.type == Message.Type.groupchat })

        longPress(rows, 0, chat.main.getString(R.string.menu_leave_conversation))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        chat.idleUntil { room.occupantsCount == 1 }
        assertEquals(1, room.occupantsCount)
    }
}
