package max

import com.cysadex.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Writes the app's server contacts into the phone book under the app's account, keeping each
 * copy's raw contact id in its RawContact row, and removes them from it again. Saves wait while
 * [saveBlocker] is held (phone book changes being taken in).
 */
class SyncRepository(
    private val database: AppDatabase,
    private val nativeContacts: NativeContacts,
    private val settings: Settings,
    val saveBlocker: SaveBlocker,
    dispatchers: AppDispatchers
) {
    /** Phone book writes done one at a time, in order, off the caller's thread. */
    val operations = Channel<NativeDbOperation>(Channel.UNLIMITED)

    private val rawContacts: RawContactDao get() = database.rawContactDao()

    init {
        CoroutineScope(dispatchers.background).launch {
            for (operation in operations) {
                try {
                    when (operation) {
                        is NativeDbOperation.SaveContacts -> saveContacts(operation.displayContactIds)
                        is NativeDbOperation.AvatarUpdate -> updateAvatars(operation.displayContactIds)
                    }
                } catch (e: Exception) {
                    LOG.log("Phone book operation failed: $e", 6)
                }
            }
        }
    }

    private fun serverContacts(displayContactIds: List<String>): List<RawContact> =
        if (displayContactIds.isEmpty()) rawContacts.getByType(RawContact.TYPE_SERVER)
        else displayContactIds.flatMap { rawContacts.getByDisplayContactId(it) }.filter { it.contactType == RawContact.TYPE_SERVER }

    /**
     * Writes the server contacts shown under [displayContactIds] (all when empty) into the phone
     * book: new ones are inserted, those with a copy have its rows rewritten.
     */
    fun saveContacts(displayContactIds: List<String>) {
        val accountName = settings.accountName()
        if (accountName.isEmpty()) {
            LOG.log("No account to save contacts under", 5)
            return
        }
        val present = nativeContacts.rawStates().filter { it.isApps && !it.deleted }.map { it.id }.toSet()
        for (contact in serverContacts(displayContactIds)) {
            val nativeId = contact.nativeContactRawId
            if (nativeId != null && nativeId in present) {
                nativeContacts.rewrite(nativeId, contact)
            } else {
                contact.nativeContactRawId = nativeContacts.insert(contact, accountName)
                rawContacts.update(contact)
            }
        }
    }

    /** Writes the stored photos of the server contacts shown under [displayContactIds] (all when empty). */
    fun updateAvatars(displayContactIds: List<String>) {
        for (contact in serverContacts(displayContactIds)) {
            val nativeId = contact.nativeContactRawId ?: continue
            val photo = rawContacts.getPhoto(contact.uid) ?: continue
            nativeContacts.writePhoto(nativeId, photo)
        }
    }

    /**
     * Checks the phone book copies again: a server contact whose copy is gone loses its raw
     * contact id, so the next save inserts it anew. [force] checks even when no refresh is due.
     */
    fun refresh(force: Boolean) {
        if (!force && !settings.needsRefresh()) return
        val present = nativeContacts.rawStates().filter { it.isApps && !it.deleted }.map { it.id }.toSet()
        for (contact in rawContacts.getByType(RawContact.TYPE_SERVER)) {
            if (contact.nativeContactRawId != null && contact.nativeContactRawId !in present) {
                contact.nativeContactRawId = null
                rawContacts.update(contact)
            }
        }
        settings.setNeedsRefresh(false)
    }

    /** Removes the phone book copies with these raw contact ids. */
    fun deleteContacts(nativeIds: List<Long>) {
        for (id in nativeIds) {
            nativeContacts.purge(id)
            rawContacts.getByNativeRawId(id)?.takeIf { it.contactType == RawContact.TYPE_SERVER }?.let {
                it.nativeContactRawId = null
                rawContacts.update(it)
            }
        }
    }

    /** Removes every copy of the app's contacts from the phone book (native sync turned off). */
    fun deleteAllContacts() {
        val removed = nativeContacts.purgeAll()
        for (contact in rawContacts.getByType(RawContact.TYPE_SERVER)) {
            if (contact.nativeContactRawId != null) {
                contact.nativeContactRawId = null
                rawContacts.update(contact)
            }
        }
        LOG.log("Removed $removed contacts from the phone book", 4)
    }

    companion object {
        @JvmField
        val LOG = Logger2(SyncRepository::class.java)
    }
}
