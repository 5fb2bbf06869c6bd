/*
 * Checks that ABContactsMimeManager.a writes cached address-book contacts into the contacts
 * provider. Each contact becomes one raw contact in the app's own account, with call and text data
 * rows, using a Robolectric provider registered under the contacts authority. dataRows reads every
 * data row with its raw contact's account name and type, so rows can be grouped by mimetype. The
 * second test shows that a contact whose numbers are already synced writes no data rows.
 */
package com.belrozo.videobox.ptapp

import android.content.Context
import android.provider.ContactsContract
import com.cysadex.stubs.ContactsProviderStandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import us.zoom.libtools.ZmBaseApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ABContactsMimeManagerTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ZmBaseApplication.setContext(context)
        // Registered before each test, so every query and insert on the contacts URIs reaches this
        // provider.
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
    }

    /**
     * Puts every given number in one account and uses the first as the contact's own number. At
     * least one number is needed, because first() throws on an empty array.
     */
    private fun contact(id: Int, vararg numbers: ABContactsCache.PhoneNumber) = ABContactsCache.Contact().apply {
        contactId = id
        displayName = "Alice"
        number = numbers.first().number
        accounts.add(ABContactsCache.ContactAccount().apply { phoneNumbers.addAll(numbers) })
    }

    /** (mimetype, data1, raw contact's account name, account type) of every data row. */
    private fun dataRows(): List<List<String?>> {
        val rows = ArrayList<List<String?>>()
        context.contentResolver.query(ContactsContract.Data.CONTENT_URI,
            arrayOf(ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1,
                ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE),
            null, null, null)!!.use { c ->
            while (c.moveToNext()) rows.add(listOf(c.getString(0), c.getString(1), c.getString(2), c.getString(3)))
        }
        return rows
    }

    @Test
    fun writesRawContactWithCallAndTextRowsPerNumberIntoAppAccount() {
        val pkg = context.packageName
        // Three numbers: a local form with its normalised form, that normalised form again on its
        // own, and a short number with none. The expected rows show the first two collapse into
        // one, so two call rows and two text rows result.
        ABContactsMimeManager.a(listOf(contact(42,
            ABContactsCache.PhoneNumber("07700 900001", "+447700900001"),
            ABContactsCache.PhoneNumber("+447700900001", null),
            ABContactsCache.PhoneNumber("555", null))))

        context.contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,
            arrayOf(ContactsContract.RawContacts.SYNC1, ContactsContract.RawContacts.ACCOUNT_NAME), null, null, null)!!.use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            // SYNC1 holds the contact id as text, 42 here, and the account name is the package
            // name.
            assertEquals("42", c.getString(0))
            assertEquals(pkg, c.getString(1))
        }
        val rows = dataRows()
        val byMime = rows.groupBy({ it[0] }, { it[1] })
        // The name row carries GIVEN_NAME (data2), not data1.
        assertEquals(1, byMime[ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE]!!.size)
        // Comparing the set and then the count together rules out a duplicated row for the number
        // given twice.
        assertEquals(setOf("+447700900001", "555"), byMime[ABContactsMimeManager.MIME_CALL]!!.toSet())
        assertEquals(2, byMime[ABContactsMimeManager.MIME_CALL]!!.size)
        assertEquals(setOf("+447700900001", "555"), byMime[ABContactsMimeManager.MIME_TEXT]!!.toSet())
        assertEquals(2, byMime[ABContactsMimeManager.MIME_TEXT]!!.size)
        // Every data row, the name row included, must belong to a raw contact whose account name
        // and type both equal the package name.
        rows.forEach { assertEquals(listOf(pkg, pkg), it.subList(2, 4)) }
    }

    @Test
    fun unchangedNumbersWriteNothing() {
        val c = contact(7, ABContactsCache.PhoneNumber("555", null))
        // Marked as already synced with the same number and contact id, so the call has nothing to
        // write.
        c.syncedNumbers.add("555")
        c.syncedContactId = 7
        ABContactsMimeManager.a(listOf(c))
        assertEquals(0, dataRows().size)
    }
}
