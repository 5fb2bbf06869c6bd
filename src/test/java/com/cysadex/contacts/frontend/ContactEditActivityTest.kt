/*
 * A Robolectric test starts signed in with one server contact, adds a contact from the contacts
 * tab's editor, then edits the first contact from its details screen. Each screen is built from
 * the last intent the previous screen started, taken with started. waitFor idles the main looper
 * until the server and the main screen's list agree. The shared SignedInContacts is closed after
 * the test.
 */
package com.cysadex.contacts.frontend

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import max.ImListClassProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContactEditActivityTest {
    /**
     * The server holds Alice before sign-in, so the list starts with one row and her id is "1".
     */
    private val start = SignedInContacts("""{"givenName":"Alice","familyName":"Archer","workPhone":"+441234567890"}""")

    @After
    fun tearDown() = start.close()

    /**
     * setText replaces the whole field, so the family name below becomes "Archer-Smith" rather
     * than being appended to.
     */
    private fun EditText.type(text: String) = setText(text)

    @Test
    fun aContactIsAddedFromTheContactsTabAndIsEdited() {
        ImListClassProvider.setSelectedTab(null) // no tab opened before: the brand's first tab, contacts, opens
        val main = start.mainScreen()
        val list = start.contactsList(main)
        start.waitFor { list.childCount == 1 }
        // The contacts tab's add button opens the app's editor (the button takes one tap in half a second).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.activityMainFab).performClick()
        // Built from the last ContactEditActivity intent the main screen started; any intents it
        // started before that are dropped.
        val editor = Robolectric.buildActivity(ContactEditActivity::class.java, start.started(main, ContactEditActivity::class.java)).setup().get()
        editor.findViewById<EditText>(R.id.contactEditWorkPhone).type("+15550100")
        editor.findViewById<EditText>(R.id.contactEditNickname).type("Dan")
        editor.findViewById<View>(R.id.contactEditSave).performClick()
        start.waitFor { editor.isFinishing && list.childCount == 2 }
        // The added contact is expected under id "2", after Alice's "1". The nickname typed is
        // checked as its givenName.
        val added = JSONObject(start.server.contact(start.number, "2"))
        assertEquals("Dan", added.getString("givenName"))
        assertEquals("+15550100", added.getString("workPhone"))
        // The main screen's list follows.
        assertEquals(listOf("Alice Archer", "Dan"), start.listed(list))

        // Editing Alice from her details: her fields are filled in; the changes go to the server and the list.
        list.getChildAt(0).performClick()
        val details = Robolectric.buildActivity(ContactDetailsActivity::class.java, start.started(main, ContactDetailsActivity::class.java)).setup().get()
        start.waitFor { details.displayText != null }
        assertTrue(shadowOf(details).clickMenuItem(R.id.contact_details_edit_contact))
        val edit = Robolectric.buildActivity(ContactEditActivity::class.java, start.started(details, ContactEditActivity::class.java)).setup().get()
        start.waitFor { edit.findViewById<EditText>(R.id.contactEditFamilyName).text.isNotEmpty() }
        assertEquals("Archer", edit.findViewById<EditText>(R.id.contactEditFamilyName).text.toString())
        edit.findViewById<EditText>(R.id.contactEditFamilyName).type("Archer-Smith")
        edit.findViewById<EditText>(R.id.contactEditCellPhone).type("+447700900777")
        edit.findViewById<View>(R.id.contactEditSave).performClick()
        // Waits for both the editor finishing and the list's first row showing the new family
        // name, because the list refresh arrives later through posted work.
        start.waitFor { edit.isFinishing && start.listed(list).first() == "Alice Archer-Smith" }
        val alice = JSONObject(start.server.contact(start.number, "1"))
        assertEquals("+447700900777", alice.getString("cellPhone"))
        // The work phone was not touched in the edit, so this checks that saving keeps fields that
        // were left unchanged.
        assertEquals("+441234567890", alice.getString("workPhone"))
        assertEquals(listOf("Alice Archer-Smith", "Dan"), start.listed(list))
    }
}
