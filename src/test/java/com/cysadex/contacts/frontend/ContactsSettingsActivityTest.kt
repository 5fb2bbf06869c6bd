package com.cysadex.contacts.frontend

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cysadex.common.frontend.TextAndCheckboxView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.testing.CallingMode
import max.ImListClassProvider
import max.DatabaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactsSettingsActivityTest {
    // The user calls over the business SIM and shares the phone book, as the calling mode screen after the login asks.
    private val start = SignedInContacts("""{"givenName":"Alice","familyName":"Archer","workPhone":"+441234567890"}""",
        callingMode = CallingMode.BUSINESS_SIM)
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = start.close()

    private fun addPhoneContact(accountType: String, accountName: String, given: String, phone: String) {
        val uri = context.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
            put(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
        })!!
        val id = uri.lastPathSegment!!.toLong()
        context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, id)
            put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
            put(StructuredName.GIVEN_NAME, given)
        })
        context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, id)
            put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
            put(Phone.NUMBER, phone)
            put(Phone.TYPE, Phone.TYPE_MOBILE)
        })
        AccountManager.get(context).addAccountExplicitly(Account(accountName, accountType), null, null)
    }

    private fun shownNames(): Set<String> =
        start.offMain { GlobalContext.get().get<DatabaseProvider>().open().displayContactDao().getAll().map { it.displayName }.toSet() }

    /** Opens the contacts settings from the main screen, taps the rows of the accounts named, and leaves with back. */
    private fun chooseAccounts(main: MainActivity, vararg toggle: String) {
        val controller = start.openContactsSettings(main)
        val rows = controller.get().findViewById<LinearLayout>(R.id.accountsListView)
        start.waitFor { rows.childCount >= 2 }
        for (name in toggle) {
            (0 until rows.childCount).map { rows.getChildAt(it) as TextAndCheckboxView }
                .first { row -> texts(row).contains(name) }.findViewById<android.view.View>(R.id.checkbox_clickable_area).performClick()
        }
        controller.get().onBackPressed()
        start.waitFor { controller.get().isFinishing }
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAccountsChosenDecideWhosePhoneBookContactsAreShown() {
        // The phone book has a personal and a work account; Android's automatic sync runs after.
        addPhoneContact("com.google", "me@gmail.com", "Carol", "+15550100")
        addPhoneContact("org.example.work", "me@work.example", "Erin", "+15550199")
        start.sync()
        assertEquals(setOf("Alice Archer", "Carol", "Erin"), shownNames())
        ImListClassProvider.setSelectedTab(null) // no tab opened before: the brand's first tab, contacts, opens
        val main = start.mainScreen()
        val list = start.contactsList(main)
        start.waitFor { list.childCount == 3 }

        // Every account is shown before any choice; on the first visit the work account is turned
        // off: its contacts leave the app's contacts and the main screen's list, and stay out after a sync.
        chooseAccounts(main, "me@work.example")
        start.waitFor { "Erin" !in shownNames() && list.childCount == 2 }
        assertEquals(setOf("Alice Archer", "Carol"), shownNames())
        assertEquals(listOf("Alice Archer", "Carol"), start.listed(list))
        start.sync()
        assertEquals(setOf("Alice Archer", "Carol"), shownNames())

        // Turned on again, its contacts come back.
        chooseAccounts(main, "me@work.example")
        start.waitFor { "Erin" in shownNames() && list.childCount == 3 }
        assertEquals(setOf("Alice Archer", "Carol", "Erin"), shownNames())
        assertEquals(listOf("Alice Archer", "Carol", "Erin"), start.listed(list))
    }
}
