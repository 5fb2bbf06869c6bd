package com.cysadex.contacts

import android.accounts.Account
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SyncResult
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import com.cysadex.stubs.ContactsProviderStandIn
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.CallingMode
import com.cysadex.testing.runRequestedSync
import max.AppPrefs
import max.ContactsRepository
import max.DatabaseProvider
import max.FeatureFlags
import max.RawContact
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/**
 * After the login the app asks Android to sync its account's contacts; Android runs
 * ContactsSyncService's adapter, which brings the server's address book to the app and, once the
 * user let the app share its contacts, to the phone book.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsSyncTest : KoinComponent {

    private val number = SignIn.NUMBER
    private lateinit var server: StubServer
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val worker = Executors.newSingleThreadExecutor()

    // Room refuses queries on the main thread.
    private fun <T> offMain(block: () -> T): T = worker.submit(block).get()

    @Before
    fun setUp() {
        server = SignIn.start()
        server.addContact(number, """{"givenName":"Alice","familyName":"Archer","workPhone":"+441234567890"}""")
        server.addContact(number, """{"givenName":"Bob","familyName":"Baker","cellPhone":"+447700900001"}""")
        // As the host registers the contacts provider under its authority.
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        // The account's business number, for the business SIM the user picks after the login.
        server.putObject(number, "AdditionalIdentities", """{"identities":[{"number":"07700900123","callerIdOverride":true}]}""")
    }

    @After
    fun tearDown() {
        server.close()
        worker.shutdown()
    }

    /**
     * The user signs in, calls over the business SIM and lets the app share its contacts with the
     * phone book (the calling mode screen's contacts access); Android runs the contacts sync the app asks for.
     */
    private fun signInAndSync(): SyncResult {
        SignIn.signIn(CallingMode.BUSINESS_SIM)
        return runRequestedSync(Account(number, AppPrefs.ACCOUNT_TYPE), ContactsContract.AUTHORITY)
    }

    private fun insertPhoneContact(given: String, phone: String): Long {
        val resolver = context.contentResolver
        val uri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.RawContacts.ACCOUNT_TYPE, "com.google")
            put(ContactsContract.RawContacts.ACCOUNT_NAME, "someone@gmail.com")
        })!!
        val id = uri.lastPathSegment!!.toLong()
        resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, id)
            put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
            put(StructuredName.GIVEN_NAME, given)
        })
        resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, id)
            put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
            put(Phone.NUMBER, phone)
            put(Phone.TYPE, Phone.TYPE_MOBILE)
        })
        return id
    }

    private fun appsPhoneBookCopies(): Map<String, Long> {
        val copies = HashMap<String, Long>()
        context.contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,
            arrayOf(ContactsContract.RawContacts._ID, ContactsContract.RawContacts.SOURCE_ID),
            "${ContactsContract.RawContacts.ACCOUNT_TYPE} = ?", arrayOf(context.getString(R.string.account_type)), null)!!.use {
            while (it.moveToNext()) copies[it.getString(1)] = it.getLong(0)
        }
        return copies
    }

    @Test
    fun serverContactsReachTheAppAndThePhoneBookAndAPhoneBookEditGoesBack() {
        // Alice's number written the phone's way: same digits, so merged with the server's Alice.
        val aliceOnPhone = insertPhoneContact("Ally", "+44 1234 567890")
        val carol = insertPhoneContact("Carol", "+15550100")

        assertEquals(0L, signInAndSync().stats.numIoExceptions)

        val database = get<DatabaseProvider>().open()
        val shown = offMain { database.displayContactDao().getAll() }.associateBy { it.id }
        assertEquals(setOf("server:1", "server:2", "native:$carol"), shown.keys)
        assertEquals("Alice Archer", shown.getValue("server:1").displayName)
        assertTrue(shown.getValue("server:1").isMergedContact)
        assertFalse(shown.getValue("server:2").isMergedContact)
        assertEquals("Carol", shown.getValue("native:$carol").displayName)
        val ally = offMain { database.rawContactDao().getByNativeRawId(aliceOnPhone) }!!
        assertEquals(RawContact.TYPE_NATIVE, ally.contactType)
        assertTrue(ally.isLinked)
        assertEquals(listOf("server:1"), offMain { database.displayContactFtsDao().searchIds("ali") })

        // The server's contacts are in the phone book under the app's account.
        val copies = appsPhoneBookCopies()
        assertEquals(setOf("1", "2"), copies.keys)
        val bobCopy = copies.getValue("2")

        // The user changes Bob's number in the phone book; the provider marks the copy dirty.
        context.contentResolver.update(ContactsContract.Data.CONTENT_URI, ContentValues().apply { put(Phone.NUMBER, "+447700900999") },
            "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(bobCopy.toString(), Phone.CONTENT_ITEM_TYPE))

        // A second later the app's phone-book watch tells its native-changes receiver.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        val deadline = System.currentTimeMillis() + 10_000
        while (!server.contact(number, "2").contains("+447700900999") && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(server.contact(number, "2"), server.contact(number, "2").contains("+447700900999"))
        assertEquals("Bob", org.json.JSONObject(server.contact(number, "2")).getString("givenName"))
    }

    @Test
    fun turningNativeSyncOffRemovesTheAppsContactsFromThePhoneBookOnTheActionTheAppSends() {
        signInAndSync()
        assertEquals(setOf("1", "2"), appsPhoneBookCopies().keys)

        val featureFlags = get<FeatureFlags>()
        featureFlags.isNativeContactSyncEnabled = false
        // Under the name ChooseCallingModeActivity sends it, to the receiver the app registers at its start.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("com.cysadex.cp.SonicNet_724.SyncContactsToNativeDb").putExtra("DeleteContactsFromNativeDb", true))
        // LocalBroadcastManager delivers on the main looper.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        val deadline = System.currentTimeMillis() + 10_000
        while (appsPhoneBookCopies().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(emptySet<String>(), appsPhoneBookCopies().keys)
    }

    @Test
    fun phoneBookContactsMergeWithAServerContactByNumberDigitsOrEmail() {
        val server = RawContact(serverUid = "7", givenName = "Dan", workPhone = "+44 (0)20 7946 0000", preferredEmail = "Dan@Example.com")
        assertTrue(ContactsRepository.mergesWith(RawContact(contactType = RawContact.TYPE_NATIVE, cellPhone = "+44020-7946-0000"), server))
        assertTrue(ContactsRepository.mergesWith(RawContact(contactType = RawContact.TYPE_NATIVE, preferredEmail = "dan@example.com"), server))
        assertFalse(ContactsRepository.mergesWith(RawContact(contactType = RawContact.TYPE_NATIVE, cellPhone = "+442079460001", givenName = "Dan"), server))
    }
}
