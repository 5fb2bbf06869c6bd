package max

import java.io.IOException

/**
 * One full contacts sync, as the sync adapter runs it: the user's phone book changes to the
 * app's contacts go to the server first, then the network address book is read, then (with
 * native sync on) the app's contacts are written into the phone book.
 */
class SyncWorker(
    private val contactsRepository: ContactsRepository,
    private val syncRepository: SyncRepository,
    private val featureFlags: FeatureFlags
) {
    @Throws(IOException::class)
    suspend fun sync() {
        val nativeSync = featureFlags.isNativeContactSyncEnabled()
        if (nativeSync) {
            val check = contactsRepository.checkNativeContacts()
            if (check.changedIds.isNotEmpty()) contactsRepository.syncNativeContacts(check.changedIds)
            if (check.hasDeletions) contactsRepository.processDeletedNativeMaxContacts()
        }
        contactsRepository.syncWithServer()
        if (nativeSync) {
            syncRepository.refresh(false)
            syncRepository.saveContacts(emptyList())
        }
        LOG.log("Contacts sync done", 4)
    }

    companion object {
        private val LOG = Logger2(SyncWorker::class.java)
    }
}
