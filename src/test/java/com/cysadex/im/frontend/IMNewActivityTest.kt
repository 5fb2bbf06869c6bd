/*
 * Checks that a new chat with two recipients opens a group room rather than a one-to-one chat.
 * Alice signs in on the app and bob is a second connection. Bob's invitation listener joins
 * whatever room he is invited to and records its messages, while his one-to-one listener has to
 * stay empty. Text typed on the screen must arrive in the room as a groupchat message, and a reply
 * bob posts in the room must appear on the screen. Every listener is registered before newChat, so
 * the invitation cannot arrive unheard.
 */
package com.cysadex.im.frontend

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.ChatTesting
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.parts.Resourcepart
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue

/**
 * A new chat with two people makes a group chat they are invited to; it is titled by the
 * room, what the user writes goes to the room, and what the others write there shows.
 */
@RunWith(RobolectricTestRunner::class)
class IMNewActivityTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun aChatWithTwoPeopleIsAGroupChatWrittenInTheRoom() {
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        // Blocking queues because Smack calls these listeners on its own threads while the test
        // reads them from the test thread.
        val invitedTo = LinkedBlockingQueue<MultiUserChat>()
        val inRoom = LinkedBlockingQueue<Message>()
        val oneToOne = LinkedBlockingQueue<String>()
        // The message listener goes on before the join so nothing posted at join time is lost, and
        // the room is queued only after joining, so a non-empty queue means bob is already in it.
        MultiUserChatManager.getInstanceFor(bob).addInvitationListener { _, room, _, _, _, _, _ ->
            room.addMessageListener { inRoom.add(it) }
            room.join(Resourcepart.from("bob"))
            invitedTo.add(room)
        }
        // Anything reaching bob as a direct chat lands here; an empty queue at the end shows the
        // text was not also sent one-to-one.
        ChatManager.getInstanceFor(bob).addIncomingListener { _, message, _ -> oneToOne.add(message.body) }

        // Recipients go in as one comma-separated string: a chat address and an address on the sms
        // subdomain.
        val screen = chat.newChat("bob@${ChatTesting.DOMAIN}, 07700900123@sms.${ChatTesting.DOMAIN}")
        chat.idleUntil { invitedTo.isNotEmpty() }
        // peek leaves the room in the queue; the wait above is what makes it non-null.
        val room = invitedTo.peek()!!
        val address = room.room.toString()
        // The expected room address has the form group-…@conference.<DOMAIN>; the address itself
        // is the failure message, so a mismatch shows what was created.
        assertTrue(address, address.startsWith("group-") && address.endsWith("@conference.${ChatTesting.DOMAIN}"))
        // Titled by the room (it has no subject): its address, not the log's token for it.
        assertEquals(address, screen.findViewById<TextView>(R.id.toolbar_chat_contact_name).text.toString())

        val text = "Hello team " + System.nanoTime()
        val send = screen.findViewById<View>(R.id.text_sender_send)
        screen.findViewById<EditText>(R.id.text_sender_box).setText(text)
        // The send button is clicked only once typing has enabled it.
        chat.idleUntil { send.isEnabled }
        send.performClick()
        chat.idleUntil { inRoom.any { it.body == text } }
        // The type check tells a room message apart from a direct one that happens to carry the
        // same body.
        assertTrue(inRoom.any { it.body == text && it.type == Message.Type.groupchat })
        assertTrue(oneToOne.isEmpty())

        val reply = "Hi all " + System.nanoTime()
        // The reply goes out through bob's joined room, so it reaches the screen as a room
        // message.
        room.sendMessage(reply)
        chat.idleUntil { chat.shows(screen.window.decorView, reply) }
        assertTrue(chat.shows(screen.window.decorView, reply))
    }
}
