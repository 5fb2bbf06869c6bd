package max

import com.cysadex.database.AppDatabase
import com.cysadex.network.CommPortalService
import com.cysadex.network.ServerContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.io.IOException
import java.time.Instant

/**
 * The app's contacts: the subscriber's network address book (CommPortal) and the phone book's
 * contacts, kept as RawContact rows and shown as DisplayContact rows. A phone book contact that
 * shares a phone number or email address with a server contact is merged into the server
 * contact's display contact; the others are shown on their own. Changes the user makes in the
 * phone book to the app's own contacts go back to the server.
 */
class ContactsRepository(
    private val database: AppDatabase,
    private val commPortal: CommPortalService,
    private val nativeContacts: NativeContacts,
    private val saveBlocker: SaveBlocker,
    dispatchers: AppDispatchers
) {
    /** Operations done one at a time, in order, off the caller's thread. */
    val operationQueue = Channel<ContactOperation>(Channel.UNLIMITED)

    private val rawContacts: RawContactDao get() = database.rawContactDao()
    private val displayContacts: DisplayContactDao get() = database.displayContactDao()

    init {
        CoroutineScope(dispatchers.background).launch {
            for (operation in operationQueue) {
                try {
                    when (operation) {
                        ContactOperation.ProcessDeletedNativeMaxContacts -> processDeletedNativeMaxContacts()
                    }
                } catch (e: IOException) {
                    LOG.log("$operation failed: $e", 5)
                }
            }
        }
    }

    private fun cookie(): String = commPortal.cookie ?: throw IOException("Not logged in to CommPortal")

    /**
     * Reads the network address book into the RawContact table (added, changed, removed) and
     * rebuilds the display contacts; answers the ids of the display contacts of changed ones.
     */
    @Throws(IOException::class)
    suspend fun syncWithServer(): List<String> {
        val serverContacts = commPortal.fetchContacts(cookie())
        val kept = HashSet<String>()
        val changed = mutableListOf<String>()
        for (contact in serverContacts) {
            val uid = contact.uid ?: continue
            kept.add(uid)
            val row = rawContacts.getByServerUid(uid) ?: RawContact(serverUid = uid, contactType = RawContact.TYPE_SERVER)
            fill(row, contact)
            val hash = row.contentHash()
            if (row.uid != 0L && row.dataHash == hash) continue
            row.dataHash = hash
            row.updatedFromServerNow()
            if (row.uid == 0L) rawContacts.insert(row) else rawContacts.update(row)
            changed.add(uid)
        }
        for (row in rawContacts.getByType(RawContact.TYPE_SERVER)) {
            if (row.serverUid !in kept) rawContacts.delete(row.uid)
        }
        LOG.log("Server contacts: ${serverContacts.size}, changed ${changed.size}", 4)
        rebuildDisplayContacts()
        return changed.map { SERVER_PREFIX + it }
    }

    /**
     * Compares the phone book with what the app took from it: answers the raw contact ids that are
     * new or changed (for the app's own contacts, those the user edited there), and whether any
     * that the app knows were deleted.
     */
    fun checkNativeContacts(): NativeCheckResult {
        val states = nativeContacts.rawStates()
        val changed = mutableListOf<Long>()
        var deletions = false
        for (state in states) {
            if (state.deleted) {
                if (state.isApps || rawContacts.getByNativeRawId(state.id) != null) deletions = true
                continue
            }
            if (state.isApps) {
                if (state.dirty) changed.add(state.id)
            } else {
                if (!isAccountShown(state.sourceAccountType ?: "")) continue
                val known = rawContacts.getByNativeRawId(state.id)
                if (known == null || known.dataHash != state.version.toString()) changed.add(state.id)
            }
        }
        val present = states.filter { !it.deleted }.map { it.id }.toSet()
        if (rawContacts.getByType(RawContact.TYPE_NATIVE).any { it.nativeContactRawId !in present }) deletions = true
        return NativeCheckResult(changed, deletions)
    }

    /**
     * Takes the phone book's raw contacts [nativeIds] in: the app's own contacts the user edited
     * there are sent to the server, the phone's other contacts are stored as native contacts.
     */
    @Throws(IOException::class)
    suspend fun syncNativeContacts(nativeIds: List<Long>) = saveBlocker.whileHeld {
        for (id in nativeIds) {
            val state = nativeContacts.rawState(id) ?: continue
            if (state.deleted) continue
            if (state.isApps) {
                val row = rawContacts.getByNativeRawId(id)
                    ?: state.sourceId?.let { rawContacts.getByServerUid(it) } ?: continue
                nativeContacts.readInto(id, row)
                val saved = commPortal.saveContact(cookie(), toServer(row))
                fill(row, saved)
                row.dataHash = row.contentHash()
                row.nativeContactRawId = id
                row.updatedFromServerNow()
                rawContacts.update(row)
                nativeContacts.clearDirty(id)
                LOG.log("Phone book change to ${row.serverUid} sent to the server", 4)
            } else {
                val row = rawContacts.getByNativeRawId(id)
                    ?: RawContact(nativeContactRawId = id, contactType = RawContact.TYPE_NATIVE)
                nativeContacts.readInto(id, row)
                row.dataHash = state.version.toString()
                row.contactSourceAccount = state.sourceAccountType ?: ""
                row.lastUpdated = Instant.now().toString()
                if (row.uid == 0L) rawContacts.insert(row) else rawContacts.update(row)
            }
        }
        rebuildDisplayContacts()
    }

    /**
     * Drops the native contacts gone from the phone book, and deletes on the server the app's own
     * contacts the user deleted there (then removes their phone book rows for good).
     */
    @Throws(IOException::class)
    suspend fun processDeletedNativeMaxContacts() {
        val states = nativeContacts.rawStates()
        for (state in states.filter { it.deleted && it.isApps }) {
            val row = rawContacts.getByNativeRawId(state.id) ?: state.sourceId?.let { rawContacts.getByServerUid(it) }
            if (row?.serverUid != null) {
                commPortal.deleteContact(cookie(), row.serverUid!!)
                rawContacts.delete(row.uid)
            }
            nativeContacts.purge(state.id)
        }
        val present = states.filter { !it.deleted }.map { it.id }.toSet()
        for (row in rawContacts.getByType(RawContact.TYPE_NATIVE)) {
            if (row.nativeContactRawId !in present) rawContacts.delete(row.uid)
        }
        states.filter { it.deleted && !it.isApps }.forEach { nativeContacts.purge(it.id) }
        rebuildDisplayContacts()
    }

    /**
     * Deletes the app's contact shown under the display contact: its server contacts on the server
     * and their rows here (phone book contacts are left to the phone book).
     */
    @Throws(IOException::class)
    suspend fun deleteContact(displayContactId: String) = saveBlocker.whileHeld {
        for (row in rawContacts.getByDisplayContactId(displayContactId)) {
            val serverUid = row.serverUid ?: continue
            commPortal.deleteContact(cookie(), serverUid)
            rawContacts.delete(row.uid)
        }
        rebuildDisplayContacts()
    }

    /**
     * Rebuilds the DisplayContact rows from the RawContact rows by the merge rule: each server
     * contact is one display contact; a native contact joins the first server contact with which
     * it shares a phone number (by its digits) or an email address (ignoring case), else is shown
     * on its own. Favourite marks of kept display contacts stay.
     */
    fun rebuildDisplayContacts() {
        val now = Instant.now().toString()
        val servers = rawContacts.getByType(RawContact.TYPE_SERVER)
        val natives = rawContacts.getByType(RawContact.TYPE_NATIVE)
        val members = LinkedHashMap<String, MutableList<RawContact>>()
        for (server in servers) {
            val id = SERVER_PREFIX + server.serverUid
            members[id] = mutableListOf(server)
            if (server.displayContactId != id || server.isLinked) rawContacts.setDisplayContact(server.uid, id, false)
        }
        for (native in natives) {
            val match = servers.firstOrNull { mergesWith(native, it) }
            val id = if (match != null) SERVER_PREFIX + match.serverUid else NATIVE_PREFIX + native.nativeContactRawId
            members.getOrPut(id) { mutableListOf() }.add(native)
            if (native.displayContactId != id || native.isLinked != (match != null)) {
                rawContacts.setDisplayContact(native.uid, id, match != null)
            }
        }
        for ((id, rows) in members) {
            val main = rows.first()
            val name = main.displayName
            displayContacts.upsert(DisplayContact(
                id, name, DisplayContact.normalize(name),
                rows.any { it.phoneNumbers.isNotEmpty() },
                rows.any { !it.chatAddress.isNullOrEmpty() },
                rows.size > 1, false, now, main.nativeContactRawId
            ))
        }
        for (stale in displayContacts.getAll()) {
            if (stale.id !in members) displayContacts.delete(stale.id)
        }
    }

    private fun RawContact.updatedFromServerNow() {
        lastUpdated = Instant.now().toString()
    }

    companion object {
        @JvmField
        val LOG = Logger2(ContactsRepository::class.java)

        const val SERVER_PREFIX = "server:"
        const val NATIVE_PREFIX = "native:"

        /** The merge rule: a shared phone number (same digits, at least six) or email address. */
        @JvmStatic
        fun mergesWith(native: RawContact, server: RawContact): Boolean {
            val digits = { n: String -> n.filter { it.isDigit() } }
            val serverNumbers = server.phoneNumbers.map(digits).filter { it.length >= 6 }.toSet()
            if (native.phoneNumbers.map(digits).any { it in serverNumbers }) return true
            val email = native.preferredEmail
            return !email.isNullOrEmpty() && email.equals(server.preferredEmail, ignoreCase = true)
        }

        fun fill(row: RawContact, contact: ServerContact) {
            row.serverUid = contact.uid
            row.givenName = contact.givenName
            row.familyName = contact.familyName
            row.workPhone = contact.workPhone
            row.cellPhone = contact.cellPhone
            row.homePhone = contact.homePhone
            row.preferredEmail = contact.email
            row.chatAddress = contact.chatAddress
            row.contactType = RawContact.TYPE_SERVER
        }

        fun toServer(row: RawContact) = ServerContact(
            row.serverUid, row.givenName, row.familyName, row.workPhone, row.cellPhone, row.homePhone,
            row.preferredEmail, row.chatAddress
        )
    }

    /**
     * A list of people kept under [key] in the user's preferences (as a JSON array of name,
     * address and sms flag), such as meeting invitees chosen before the screen went away; null
     * when none is kept.
     */
    fun load(key: String): ArrayList<Recipient>? {
        val json = AppPrefs.getString(key, true) ?: return null
        return try {
            val array = org.json.JSONArray(json)
            ArrayList((0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                Recipient(item.optString("name").ifEmpty { null }, item.getString("address"), item.optBoolean("sms"), null)
            })
        } catch (e: org.json.JSONException) {
            null
        }
    }

    /** The server row of the app's contact shown under the display contact, if it has one. */
    fun serverRow(displayContactId: String): RawContact? =
        rawContacts.getByDisplayContactId(displayContactId).firstOrNull { it.serverUid != null }

    /**
     * Adds the contact to the network address book (or, with its uid, replaces it there) and
     * stores what the server kept; answers the id of the display contact it is shown under.
     */
    @Throws(IOException::class)
    suspend fun saveContact(contact: ServerContact): String = saveBlocker.whileHeld {
        val saved = commPortal.saveContact(cookie(), contact)
        val uid = saved.uid ?: throw IOException("Saved contact has no uid")
        val row = rawContacts.getByServerUid(uid) ?: RawContact(serverUid = uid, contactType = RawContact.TYPE_SERVER)
        fill(row, saved)
        row.dataHash = row.contentHash()
        row.updatedFromServerNow()
        if (row.uid == 0L) rawContacts.insert(row) else rawContacts.update(row)
        rebuildDisplayContacts()
        SERVER_PREFIX + uid
    }

    /** Whether the phone book's contacts of an account type are shown (the contacts display settings). */
    @Volatile
    var isAccountShown: (String) -> Boolean = { true }

    /** Drops the phone book's contacts of these account types from the app's contacts. */
    fun hideAccounts(accountTypes: Collection<String>) {
        for (row in rawContacts.getByType(RawContact.TYPE_NATIVE)) {
            if (row.contactSourceAccount in accountTypes) rawContacts.delete(row.uid)
        }
        rebuildDisplayContacts()
    }

    /** Takes the phone book's contacts of these account types in. */
    @Throws(IOException::class)
    suspend fun showAccounts(accountTypes: Collection<String>) {
        val ids = nativeContacts.rawStates().filter { !it.deleted && !it.isApps && it.sourceAccountType in accountTypes }.map { it.id }
        syncNativeContacts(ids)
    }

    /** The app's rows of the display contact (server and phone book). */
    fun getRawContacts(displayContactId: String): List<RawContact> = rawContacts.getByDisplayContactId(displayContactId)
}
