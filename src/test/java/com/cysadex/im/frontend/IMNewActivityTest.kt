package com.cysadex.im.frontend

import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.conversation.IMActivity
import max.ChatTesting
import max.ConversationSummaryType
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.parts.Resourcepart
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue

/** Job 45: a new chat with two people makes a group chat, invites them and opens it. */
@RunWith(RobolectricTestRunner::class)
class IMNewActivityTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun aChatWithTwoPeopleIsAGroupChatTheyAreInvitedTo() {
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        val invitedTo = LinkedBlockingQueue<String>()
        MultiUserChatManager.getInstanceFor(bob).addInvitationListener { _, room, _, _, _, _, _ ->
            room.join(Resourcepart.from("bob"))
            invitedTo.add(room.room.toString())
        }
        val screen = Robolectric.buildActivity(IMNewActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.imNewRecipients).setText("bob@${ChatTesting.DOMAIN}, 07700900123@sms.${ChatTesting.DOMAIN}")

        screen.findViewById<View>(R.id.imNewStart).performClick()
        chat.idleUntil { invitedTo.isNotEmpty() }

        val room = invitedTo.poll()!!
        assertTrue(room, room.startsWith("group-") && room.endsWith("@conference.${ChatTesting.DOMAIN}"))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(IMActivity::class.java.name, opened.component?.className)
        assertEquals(room, opened.getStringExtra("conversation id"))
        assertEquals(ConversationSummaryType.GROUP, opened.getSerializableExtra("conversation_summary_type"))
    }
}
