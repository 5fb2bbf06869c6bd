package max

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import max.Logger2 as Logger

class ContactSyncReceiver(
  val syncRepository: SyncRepository,
  val settings: Settings,
  val featureFlags: FeatureFlags,
  val dispatchers: AccountRepository,
) : BaseReceiver("com.example.app.SyncContactsToNativeDb") {

  override fun onIntent(context: Context, intent: Intent?) {
    // Anything other than a non-null intent whose action equals this receiver's action is ignored.
    if (intent == null || action != intent.action) {
      return
    }

    LOG.log("Broadcast received $action", 4)

    val deleteContacts = intent.getBooleanExtra("DeleteContactsFromNativeDb", false)
    // Absent extras become empty lists, so an empty display list is still queued below.
    val displayIds = intent.getStringArrayExtra("DisplayContactIdsToSyncWithNativeDb")?.toList() ?: emptyList()
    val deleteDirectoryIds = intent.getLongArrayExtra("ContactIdsToDeleteFromNativeDb")?.toList() ?: emptyList()
    val onlyImportAvatars = intent.getBooleanExtra("SyncOnlyAvatars", false)

    // With native sync disabled, only the delete-all extra is honoured and every other extra is
    // ignored.
    if (featureFlags.isNativeContactSyncEnabled()) {
      CoroutineScope(dispatchers.dispatcher).launch {
        // The refresh completes inside this coroutine before any operation is sent.
        if (settings.needsRefresh()) {
          syncRepository.refresh(true)
        }
        if (onlyImportAvatars) {
          SyncRepository.LOG.log("Queue UPDATE_AVATAR_IN_NATIVE_DB operation", 4)
          syncRepository.operations.send(
            NativeDbOperation.AvatarUpdate(
              displayIds
            )
          )
        } else {
          // While the save blocker is active, no save is queued, but directory deletions below
          // still run.
          if (!syncRepository.saveBlocker.isActive()) {
            SyncRepository.LOG.log("Queue SAVE_CONTACTS_TO_NATIVE_DB operation", 4)
            syncRepository.operations.send(
              NativeDbOperation.SaveContacts(
                displayIds
              )
            )
          }
          if (deleteDirectoryIds.isNotEmpty()) {
            syncRepository.deleteContacts(deleteDirectoryIds)
          }
        }
      }
    } else if (deleteContacts) {
      CoroutineScope(dispatchers.dispatcher).launch {
        syncRepository.deleteAllContacts()
      }
    }
  }

  companion object {

    /** Logger */
    private val LOG = Logger(ContactSyncReceiver::class.java)
  }
}
