package com.cysadex.contacts.frontend

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.conversation.IMActivity
import com.cysadex.settings.SignIn
import com.cysadex.testing.runRequestedContactsSync
import max.ChatTesting
import max.ContactsListFragment
import org.jivesoftware.smack.roster.Roster
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat contact's address is changed from its details screen, then the contact is deleted; alice's roster on prosody follows. */
@RunWith(RobolectricTestRunner::class)
class ChatContactRosterTest {
    private val chat = ChatTesting(contactsTab = true)

    @After
    fun tearDown() = chat.close()

    @Test
    fun aChatContactsAddressIsEditedThenDeletedOnTheRoster() {
        val old = "dora@${ChatTesting.DOMAIN}"
        val new = "dora.work@${ChatTesting.DOMAIN}"
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        // Alice's roster as prosody keeps it, seen from her other device; Dora is on it.
        val roster = Roster.getInstanceFor(chat.farEnd("alice@${ChatTesting.DOMAIN}", "alicepass"))
        roster.createItem(JidCreate.bareFrom(old), "Dora", null)
        fun onRoster() = roster.entries.map { it.jid.toString() }.filter { it == old || it == new }
        chat.server.addContact(SignIn.NUMBER, """{"givenName":"Dora","chatAddress":"$old"}""")
        // Android runs the contacts sync the login asked for.
        runRequestedContactsSync()

        val details = Robolectric.buildActivity(ContactDetailsActivity::class.java,
            Intent().putExtra("DisplayContactId", "server:1").putExtra("remote jid", old)).setup().get()
        chat.idleUntil { details.displayText == "Dora" }
        assertTrue(shadowOf(details).clickMenuItem(R.id.contact_details_edit_contact))
        val edit = Robolectric.buildActivity(ContactEditActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        edit.findViewById<EditText>(R.id.chatAddress).setText(new)
        edit.findViewById<View>(R.id.contactEditSave).performClick()
        chat.idleUntil { edit.isFinishing && onRoster() == listOf(new) }
        assertTrue(edit.isFinishing)
        assertEquals(listOf(new), onRoster())

        // Deleted from the details screen of the new address (the bundle its menu gives the dialog, as in ContactDetailsActivityTest).
        val again = Robolectric.buildActivity(ContactDetailsActivity::class.java,
            Intent().putExtra("DisplayContactId", "server:1").putExtra("remote jid", new)).setup().get()
        chat.idleUntil { again.displayText == "Dora" }
        assertTrue(shadowOf(again).clickMenuItem(R.id.contact_details_delete_contact))
        val dialog = Activity::class.java.getDeclaredMethod("onCreateDialog", Int::class.java, Bundle::class.java)
            .apply { isAccessible = true }
            .invoke(again, 1, Bundle().apply { putString("Jid", new); putString("DisplayContactId", "server:1") }) as AlertDialog
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        chat.idleUntil { onRoster().isEmpty() }
        assertEquals(emptyList<String>(), onRoster())
    }

    /** The chat button of an online contact's chat row on the details screen opens the conversation. */
    @Test
    fun theDetailsChatButtonOpensTheConversation() {
        val bob = "bob@${ChatTesting.DOMAIN}"
        chat.signInToChat("alice@${ChatTesting.DOMAIN}", "alicepass")
        // Bob, online, is on alice's roster (added from her other device).
        Roster.getInstanceFor(chat.farEnd(bob, "bobpass")).subscriptionMode = Roster.SubscriptionMode.accept_all
        Roster.getInstanceFor(chat.farEnd("alice@${ChatTesting.DOMAIN}", "alicepass")).createItemAndRequestSubscription(JidCreate.bareFrom(bob), "Bob", null)
        chat.server.addContact(SignIn.NUMBER, """{"givenName":"Bob","chatAddress":"$bob"}""")
        runRequestedContactsSync()

        chat.openTab(R.string.tab_title_contacts)
        // The tab's list of all contacts, below the favourites (as SignedInContacts finds it).
        val list = ((chat.page(ContactsListFragment::class.java).view as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0) as RecyclerView
        chat.idleUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val details = Robolectric.buildActivity(ContactDetailsActivity::class.java, chat.started(ContactDetailsActivity::class.java)).setup().get()
        val rows = details.findViewById<ListView>(android.R.id.list)
        fun chatButton() = (0 until rows.adapter.count).map { rows.adapter.getView(it, null, rows).findViewById<View>(R.id.chat_button) }
            .firstOrNull { it?.visibility == View.VISIBLE }
        chat.idleUntil { chatButton() != null }
        chatButton()!!.performClick()
        assertEquals(bob, chat.started(IMActivity::class.java).getStringExtra("conversation id"))
    }
}
