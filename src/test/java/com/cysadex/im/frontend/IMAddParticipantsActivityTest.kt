package com.cysadex.im.frontend

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import com.cysadex.testing.runRequestedContactsSync
import max.ChatListFragment
import max.ChatTesting
import max.longPress
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.junit.After
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * View and add participants: "View participants" on a group chat in the chat list lists
 * them; "Add participants" opens the contacts list, where a contact without a chat address can't
 * be checked and one checked and added is invited into the group chat.
 */
@RunWith(RobolectricTestRunner::class)
class IMAddParticipantsActivityTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun aContactCheckedInTheListIsInvitedToTheGroupChat() {
        // Carol is in the user's network address book under her chat address.
        val carolAddress = "01234567890@${ChatTesting.DOMAIN}"
        chat.server.addContact(SignIn.NUMBER, """{"givenName":"Carol","chatAddress":"$carolAddress"}""")
        chat.server.addContact(SignIn.NUMBER, """{"givenName":"Dave","email":"dave@example.com"}""")
        // Android runs the contacts sync the login asked for.
        runRequestedContactsSync()
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val list = chat.page(ChatListFragment::class.java)
        // Bob's group chat, which alice is invited into.
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        val roomAddress = "group-${System.nanoTime()}@conference.${ChatTesting.DOMAIN}"
        val room = MultiUserChatManager.getInstanceFor(bob).getMultiUserChat(JidCreate.entityBareFrom(roomAddress))
        room.create(Resourcepart.from("bob"))
        // Its occupants' addresses are shown to all of them, so alice's app knows who is in it.
        val form = room.configurationForm.fillableForm
        form.setAnswer("muc#roomconfig_whois", "anyone")
        room.sendConfigurationForm(form)
        room.invite(JidCreate.entityBareFrom("alice@${ChatTesting.DOMAIN}"), "team")
        chat.idleUntil { room.occupantsCount == 2 }
        val text = "Who else should come? " + System.nanoTime()
        room.sendMessage(text)
        chat.idleUntil { chat.shows(list.requireView(), text) }
        val carol = chat.farEnd(carolAddress, "password1")
        val invitedTo = LinkedBlockingQueue<String>()
        MultiUserChatManager.getInstanceFor(carol).addInvitationListener { _, invitation, _, _, _, _, _ ->
            invitedTo.add(invitation.room.toString())
        }

        val rows = list.requireView().findViewById<ListView>(R.id.current_chats_list_id)
        // Its participants are listed.
        longPress(rows, 0, chat.main.getString(R.string.menu_view_participants))
        val participants = Robolectric.buildActivity(IMViewParticipantsActivity::class.java, chat.started(IMViewParticipantsActivity::class.java)).setup().get()
        assertTrue(chat.shows(participants.findViewById(android.R.id.content), "bob@${ChatTesting.DOMAIN}"))

        longPress(rows, 0, chat.main.getString(R.string.menu_add_participants))
        val screen = Robolectric.buildActivity(IMAddParticipantsActivity::class.java, chat.started(IMAddParticipantsActivity::class.java)).setup().get()
        val content = screen.findViewById<ViewGroup>(android.R.id.content)
        chat.idleUntil { chat.shows(content, "Carol") }
        // Dave has no chat address, which a group chat's participants need: checking him says so and leaves him out.
        val dave = row(content, "Dave")!!.findViewById<CheckBox>(R.id.recipientRowCheck)
        dave.performClick()
        val reason = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.recipient_error_no_chat_address), reason.findViewById<TextView>(android.R.id.message)?.text?.toString())
        reason.dismiss()
        assertFalse(dave.isChecked)
        row(content, "Carol")!!.findViewById<CheckBox>(R.id.recipientRowCheck).performClick()
        // The participants already in it start selected and aren't counted: one to add.
        val add = screen.findViewById<Button>(R.id.contactSelectionSelectButton)
        assertEquals(screen.resources.getQuantityString(R.plurals.chat_add_selected_recipients_with_count, 1, 1), add.text.toString())
        add.performClick()
        chat.idleUntil { invitedTo.isNotEmpty() }
        assertEquals(roomAddress, invitedTo.poll(1, TimeUnit.SECONDS))
    }

    /** The row of the list under [root] that shows [name]. */
    private fun row(root: View, name: String): View? = when {
        root is TextView && root.text.toString() == name -> root.parent as View
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { row(root.getChildAt(it), name) }
        else -> null
    }
}
