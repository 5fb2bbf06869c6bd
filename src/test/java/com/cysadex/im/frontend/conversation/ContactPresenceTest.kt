package com.cysadex.im.frontend.conversation

import android.content.Intent
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.settings.SignIn
import com.cysadex.testing.runRequestedContactsSync
import max.ChatTesting
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.roster.Roster
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A contact's presence (available, do not disturb, away, offline) shows on the conversation with them. */
@RunWith(RobolectricTestRunner::class)
class ContactPresenceTest {

    private val chat = ChatTesting()

    @After
    fun tearDown() = chat.close()

    @Test
    fun theContactsDoNotDisturbShowsOnTheConversation() {
        val app = RuntimeEnvironment.getApplication()
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        val bob = chat.farEnd("bob@${ChatTesting.DOMAIN}", "bobpass")
        Roster.getInstanceFor(bob).subscriptionMode = Roster.SubscriptionMode.accept_all
        // Bob is in alice's contacts (what the contact screens ask of the chat engine), synced from the network address book.
        chat.server.addContact(SignIn.NUMBER, """{"givenName":"Bob","chatAddress":"bob@${ChatTesting.DOMAIN}"}""")
        runRequestedContactsSync()
        app.startService(Intent(app, AppService::class.java).setAction("com.cysadex.cp.SonicNet_724.im.ADD_TO_ROSTER")
            .putExtra("remote jid", "bob@${ChatTesting.DOMAIN}").putExtra("nickname", "Bob"))
        // The user starts a chat with Bob from the chat tab.
        val screen = chat.newChat("bob@${ChatTesting.DOMAIN}")

        // As each change is heard (the screen's own five-second refresh never comes: the clock stands still).
        fun shown(): String? = screen.findViewById<TextView>(R.id.toolbar_chat_presence_status)?.text?.toString()
        val online = app.getString(max.PresenceState.PRESENCE_ONLINE.labelRes)
        chat.idleUntil { shown() == online }
        assertEquals(online, shown())

        bob.sendStanza(StanzaBuilder.buildPresence().ofType(Presence.Type.available).setMode(Presence.Mode.dnd).build())
        val dnd = app.getString(R.string.im_presence_dnd)
        chat.idleUntil { shown() == dnd }
        assertEquals(dnd, shown())

        // Away with no status text.
        bob.sendStanza(StanzaBuilder.buildPresence().ofType(Presence.Type.available).setMode(Presence.Mode.away).build())
        val away = app.getString(R.string.im_presence_away)
        chat.idleUntil { shown() == away }
        assertEquals(away, shown())

        // Bob goes offline: the line reads the state's word, not the status his presence carries.
        bob.sendStanza(StanzaBuilder.buildPresence().ofType(Presence.Type.unavailable).setStatus("Unregistered").build())
        val offline = app.getString(R.string.im_presence_offline)
        chat.idleUntil { shown() == offline }
        assertEquals(offline, shown())
    }
}
