package com.cysadex.contacts.frontend

import android.content.Intent
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import max.CallerType
import max.ContactsNavigator
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactEditActivityTest {
    private val start = SignedInContacts("""{"givenName":"Alice","familyName":"Archer","workPhone":"+441234567890"}""")

    @After
    fun tearDown() = start.close()

    private fun EditText.type(text: String) = setText(text)

    @Test
    fun aContactIsAddedFromTheContactsTabAndIsEdited() {
        // The contacts tab's add button (MainActivity.openContacts) opens the app's editor.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        while (shadowOf(main).nextStartedActivity != null) Unit // what the main screen started at its start
        GlobalContext.get().get<ContactsNavigator>().open(main, null, -1, null, CallerType.CONTACTS)
        val add = shadowOf(main).nextStartedActivity
        assertEquals(ContactEditActivity::class.java.name, add.component?.className)

        val editor = Robolectric.buildActivity(ContactEditActivity::class.java, add).setup().get()
        editor.findViewById<EditText>(R.id.contactEditWorkPhone).type("+15550100")
        editor.findViewById<EditText>(R.id.contactEditNickname).type("Dan")
        editor.findViewById<android.view.View>(R.id.contactEditSave).performClick()
        start.waitFor { editor.isFinishing }
        val added = JSONObject(start.server.contact(start.number, "2"))
        assertEquals("Dan", added.getString("givenName"))
        assertEquals("+15550100", added.getString("workPhone"))

        // Editing Alice: her fields are filled in; a new mobile number goes to the server.
        val edit = Robolectric.buildActivity(ContactEditActivity::class.java,
            Intent(main, ContactEditActivity::class.java).putExtra("DisplayContactId", "server:1")).setup().get()
        start.waitFor { edit.findViewById<EditText>(R.id.contactEditFamilyName).text.isNotEmpty() }
        assertEquals("Archer", edit.findViewById<EditText>(R.id.contactEditFamilyName).text.toString())
        edit.findViewById<EditText>(R.id.contactEditCellPhone).type("+447700900777")
        edit.findViewById<android.view.View>(R.id.contactEditSave).performClick()
        start.waitFor { edit.isFinishing }
        val alice = JSONObject(start.server.contact(start.number, "1"))
        assertEquals("+447700900777", alice.getString("cellPhone"))
        assertEquals("+441234567890", alice.getString("workPhone"))
        assertTrue(edit.isFinishing)
    }
}
