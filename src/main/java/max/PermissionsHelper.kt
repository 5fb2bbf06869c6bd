package max

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Permission work done outside a screen: the requester checks permissions on the main thread;
 * what was refused is kept in deniedPermissions, for a screen to ask the user for later.
 */
class PermissionsHelper(val context: Context) {
    val checker = PermissionChecker(context)
    val requester = Requester()
    val deniedPermissions: MutableSet<Permission> = java.util.Collections.synchronizedSet(LinkedHashSet())

    /** Whether the app may read the device's contacts now. */
    fun hasContactsPermission(): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED

    inner class Requester {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        fun isGranted(permission: Permission): Boolean = checker.hasPermission(permission)

        fun denied(permission: Permission) {
            deniedPermissions.add(permission)
        }
    }

    companion object {
        /**
         * Asks for [permission] through [launcher] (registered by [fragment]) when [checker] finds
         * it not granted yet.
         */
        @JvmStatic
        fun request(checker: PermissionChecker, fragment: androidx.fragment.app.Fragment,
                    launcher: androidx.activity.result.ActivityResultLauncher<Array<String?>>, permission: Permission) {
            if (!checker.hasPermission(permission)) {
                Logger2(PermissionsHelper::class.java).log("Ask for the ${permission.name} permission from ${fragment.javaClass.simpleName}", 4)
                launcher.launch(arrayOf(*permission.manifestNames))
            }
        }
    }
}
