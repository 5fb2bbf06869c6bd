package max

import android.content.DialogInterface
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cysadex.cp.SonicNet_724.R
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * Job 45 (as far as the chat tab reaches it): a group chat the user is invited to is listed; its
 * subject is set and it is left from the list's context menu.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatListTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun anInvitedGroupChatIsListedItsSubjectSetAndLeft() {
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val host = Robolectric.buildActivity(ChatTesting.Host::class.java).setup().get()
        val list = ChatListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // Bob makes a group chat whose occupants may set its subject, and invites alice.
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        val room = MultiUserChatManager.getInstanceFor(bob)
            .getMultiUserChat(JidCreate.entityBareFrom("group-${System.nanoTime()}@conference.${ChatTesting.DOMAIN}"))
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
        fun choose(id: Int) = list.onContextItemSelected(object : RoboMenuItem(id) {
            override fun getMenuInfo() = AdapterView.AdapterContextMenuInfo(rows, 0, 0)
        })
        choose(R.id.chats_context_change_subject)
        host.supportFragmentManager.executePendingTransactions()
        val subjectDialog = (host.supportFragmentManager.findFragmentByTag("set_conversation_subject") as DialogFragment).dialog as AlertDialog
        subjectDialog.findViewById<EditText>(android.R.id.edit)!!.setText("Team lunch")
        subjectDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        chat.idleUntil { room.subject == "Team lunch" }
        assertEquals("Team lunch", room.subject)

        choose(R.id.chats_context_leave)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        chat.idleUntil { room.occupantsCount == 1 }
        assertEquals(1, room.occupantsCount)
    }
}
