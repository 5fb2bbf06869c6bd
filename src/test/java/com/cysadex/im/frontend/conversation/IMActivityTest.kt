/*
 * Checks one-to-one chat both ways. Alice's screen sends to bob, and bob's reply must appear on
 * the screen. The send button must stay disabled for whitespace-only text.
 */
package com.cysadex.im.frontend.conversation

import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import max.ChatTesting
import org.jivesoftware.smack.chat2.ChatManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue

/** A new chat's message reaches the contact, and the contact's reply shows in it. */
@RunWith(RobolectricTestRunner::class)
class IMActivityTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun messageReachesTheContactAndTheReplyIsShown() {
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        val received = LinkedBlockingQueue<String>()
        // Smack runs this listener on its own thread, so bodies go into a thread-safe queue.
        ChatManager.getInstanceFor(bob).addIncomingListener { _, message, _ -> received.add(message.body) }
        val screen = chat.newChat("bob@${ChatTesting.DOMAIN}")
        val box = screen.findViewById<EditText>(R.id.text_sender_box)
        val send = screen.findViewById<View>(R.id.text_sender_send)

        // Blank text is not offered for sending.
        box.setText("  ")
        // Text of only spaces counts as blank, so send stays disabled.
        assertFalse(send.isEnabled)

        val text = "Hello Bob " + System.nanoTime()
        box.setText(text)
        send.performClick()
        chat.idleUntil { received.isNotEmpty() }
        // poll removes the body, so anything received later is not mistaken for this one.
        assertEquals(text, received.poll())
        // The sent text must also appear on alice's own screen.
        chat.idleUntil { chat.shows(screen.window.decorView, text) }
        assertTrue(chat.shows(screen.window.decorView, text))

        val reply = "Hi Alice " + System.nanoTime()
        // The reply is sent to alice's bare address, so it reaches her whatever resource she uses.
        ChatManager.getInstanceFor(bob).chatWith(JidCreate.entityBareFrom("alice@${ChatTesting.DOMAIN}")).send(reply)
        chat.idleUntil { chat.shows(screen.window.decorView, reply) }
        assertTrue(chat.shows(screen.window.decorView, reply))
    }
}
