package max

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope

class NativeContactsChangedReceiver(
    val repository: ContactsRepository,
    val settings: PlatformSettings,
    val contactsScope: AppDispatchers
) :
    ActionBroadcastReceiver(
        "com.cysadex.cp.SonicNet_724.ANDROID_CONTACTS_CHANGED"
    ) {
    override fun onReceive(context: Context, intent: Intent) {
        LOG.log("Received native contacts changed broadcast", 4)
        // Intents carrying any other action are ignored.
        if (receiverAction == intent.action) {
            // Contact checks run on the background dispatcher in a new scope not tied to this
            // receiver.
            CoroutineScope(contactsScope.background).launch {
                // Nothing is checked or synced while the account id is empty.
                if (settings.accountId() == "") {
                    return@launch
                }
                val result = repository.checkNativeContacts()

                // Only changed native ids are resynced; deletions go through a separately queued
                // operation.
                if (result.changedIds.isNotEmpty()) {
                    repository.syncNativeContacts(nativeIds = result.changedIds)
                }

                if (result.hasDeletions) {
                    ContactsRepository.LOG.log("Queue PROCESS_DELETED_NATIVE_MAX_CONTACTS operation", 4)
                    repository.operationQueue.send(ContactOperation.ProcessDeletedNativeMaxContacts)
                }
            }
        }
    }

    companion object {
        private val LOG = Logger2(NativeContactsChangedReceiver::class.java)
    }
}
