package com.cysadex.contacts.frontend

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import max.Contact
import max.ContactsListFragment
import max.FavouritesAdapter
import max.ContactsManager
import max.FavouritesFragment
import max.ImListClassProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ContactsTabTest {
    private val start = SignedInContacts(
        """{"givenName":"Alice","familyName":"Archer","workPhone":"+441234567890"}""",
        """{"givenName":"Bob","familyName":"Baker","chatAddress":"bob@chat.test"}""",
        """{"givenName":"Carol","familyName":"Bakewell","cellPhone":"+447700900555"}""")

    @After
    fun tearDown() = start.close()

    private fun RecyclerView.shown(id: Int): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun RecyclerView.names(): List<String> = (adapter as FavouritesAdapter).favourites.map { (it as Contact).name }

    @Test
    fun theContactsTabListsSearchesOpensAndShowsFavourites() {
        // Three favourites, marked as the details screen's star marks them.
        start.offMain {
            for (id in 1..3) GlobalContext.get().get<ContactsManager>().setFavourite("server:$id", true)
        }
        ImListClassProvider.setSelectedTab(null) // no tab opened before: the brand's first tab, contacts, opens
        val main = start.mainScreen()
        val list = start.contactsList(main)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ContactsListFragment>().first()
        start.waitFor { list.childCount == 3 }
        assertEquals(listOf("Alice Archer", "Bob Baker", "Carol Bakewell"), list.shown(android.R.id.text1))
        // A contact synced from the network address book while the main screen is up joins the list.
        start.server.addContact(start.number, """{"givenName":"Dave","familyName":"Dunn","workPhone":"+441234500000"}""")
        start.sync()
        start.waitFor { list.adapter!!.itemCount == 4 }
        list.scrollToPosition(3)
        start.waitFor { start.listed(list).last() == "Dave Dunn" }
        assertEquals("Dave Dunn", start.listed(list).last())
        // The list's layout manager shows its fast scroller while the list can scroll, and not in search.
        assertEquals(list.canScrollVertically(1) || list.canScrollVertically(-1), tab.fastScrollerView!!.visibility == View.VISIBLE)
        val favourites = tab.childFragmentManager.fragments.filterIsInstance<FavouritesFragment>().first().recyclerView!!
        start.waitFor { favourites.names().size == 3 }
        assertEquals(listOf("Alice Archer", "Bob Baker", "Carol Bakewell"), favourites.names())

        // Search, as the main screen's search button turns it on: names by a word's start, numbers by digits.
        main.findViewById<View>(R.id.toolbarSearch).performClick()
        val searchBox = main.findViewById<TextView>(R.id.contactsSearchEditText)
        searchBox.text = "bake"
        start.waitFor { list.childCount == 2 }
        assertEquals(listOf("Bob Baker", "Carol Bakewell"), list.shown(android.R.id.text1))
        searchBox.text = "0900"
        start.waitFor { list.childCount == 1 }
        assertEquals(listOf("Carol Bakewell"), list.shown(android.R.id.text1))
        assertEquals(View.GONE, tab.fastScrollerView!!.visibility)

        // A tap opens the contact's details.
        while (shadowOf(main).nextStartedActivity != null) Unit // what the main screen started at its start
        list.getChildAt(0).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(ContactDetailsActivity::class.java.name, details.component?.className)
        assertEquals("server:3", details.getStringExtra("DisplayContactId"))

        // A long press offers the contact's actions, titled by the number each uses: Call rings Carol's mobile.
        fun longPress(): android.widget.ListView {
            list.getChildAt(0).performLongClick()
            return ShadowAlertDialog.getLatestAlertDialog().listView
        }
        fun android.widget.ListView.item(id: Int) = (0 until adapter.count).firstOrNull { (adapter.getItem(it) as MenuItem).itemId == id }
        val menu = longPress()
        start.waitFor { menu.item(R.id.contacts_context_menu_call)?.let { (menu.adapter.getItem(it) as MenuItem).title } == "Call Mobile" }
        menu.performItemClick(null, menu.item(R.id.contacts_context_menu_call)!!, 0)
        assertEquals("+447700900555", shadowOf(main).nextStartedActivity.getStringExtra(Intent.EXTRA_PHONE_NUMBER))
        // Delete, once confirmed, takes Carol off the server and the favourites; the main screen stays.
        val again = longPress()
        start.waitFor { again.item(R.id.contacts_context_menu_delete_contact) != null }
        again.performItemClick(null, again.item(R.id.contacts_context_menu_delete_contact)!!, 0)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        start.waitFor { start.server.contact(start.number, "3") == null && list.childCount == 0 }
        assertEquals(null, start.server.contact(start.number, "3"))
        assertEquals(0, list.childCount)
        start.waitFor { favourites.names().size == 2 }
        assertEquals(listOf("Alice Archer", "Bob Baker"), favourites.names())
        assertEquals(false, main.isFinishing)

        // The display option "only contacts with numbers", set on the contacts settings screen,
        // reaches the favourites: Bob, without a number, leaves them.
        val settings = start.openContactsSettings(main).get()
        settings.findViewById<View>(R.id.only_show_contacts_with_numbers).findViewById<View>(R.id.checkbox_clickable_area).performClick()
        start.waitFor { favourites.names().size == 1 }
        assertEquals(listOf("Alice Archer"), favourites.names())
    }
}
