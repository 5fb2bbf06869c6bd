package com.cysadex.im.frontend.conversation

import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.IMShutdownHandler
import com.cysadex.settings.SignIn
import max.ChatTesting
import org.jivesoftware.smack.chat2.ChatManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue

/**
 * SMS: with the chat domain from provisioning, a number typed for a new chat is sent an SMS
 * through the gateway at sms.<domain> (a second account there plays it), and its reply shows.
 */
@RunWith(RobolectricTestRunner::class)
class SmsConversationTest {

    private val chat = ChatTesting(provisionedDomain = ChatTesting.DOMAIN)

    @After
    fun tearDown() = chat.close()

    @Test
    fun smsToATypedNumberReachesTheGatewayAndTheReplyShows() {
        // The app signs in to chat by itself, as number@domain.
        val provisioned = "${SignIn.NUMBER}@${ChatTesting.DOMAIN}"
        chat.idleUntil(60_000) { IMShutdownHandler.activeProcessor?.let { it.isLoggedIn && it.user == provisioned } == true }
        assertEquals(provisioned, IMShutdownHandler.activeProcessor?.user)
        val gateway = chat.farEnd("07700900123@sms.${ChatTesting.DOMAIN}", "smspass")
        val received = LinkedBlockingQueue<String>()
        ChatManager.getInstanceFor(gateway).addIncomingListener { _, message, _ -> received.add(message.body) }
        val screen = chat.newChat("07700900123")

        val text = "Hello by SMS " + System.nanoTime()
        screen.findViewById<EditText>(R.id.text_sender_box).setText(text)
        screen.findViewById<View>(R.id.text_sender_send).performClick()
        chat.idleUntil { received.isNotEmpty() }
        assertEquals(text, received.poll())

        val reply = "SMS reply " + System.nanoTime()
        ChatManager.getInstanceFor(gateway).chatWith(JidCreate.entityBareFrom("${SignIn.NUMBER}@${ChatTesting.DOMAIN}")).send(reply)
        chat.idleUntil { chat.shows(screen.window.decorView, reply) }
        assertTrue(chat.shows(screen.window.decorView, reply))
    }
}
