package max

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the runtime permissions between resumes: refresh() compares them with the saved state
 * and tells AppService when the contacts permission has been granted since.
 */
class PermissionMonitor(val context: Context, val scope: CoroutineScope) {

    private val permissions = AppServiceHelper.ServicePermissions(context)

    suspend fun refresh() {
        val hadContacts = permissions.wasGranted(android.Manifest.permission.READ_CONTACTS)
        val hasContacts = permissions.hasContactsPermission()
        permissions.savePermissionState()
        if (hasContacts && !hadContacts) {
            log.write("Contacts permission granted", 4)
            ServiceStarter.start(context, android.content.Intent("contacts_permission_granted")
                .setClassName(context, AppLoginState.APP_SERVICE))
        }
    }

    companion object {
        private val log = Logger2(PermissionMonitor::class.java)
    }
}
