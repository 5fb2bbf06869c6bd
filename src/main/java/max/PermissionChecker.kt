package max

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks and requests runtime permissions for one screen (or, made with just a Context, checks
 * only). The permissions last requested (or named with refresh) are the ones hasPermissions() and
 * handlePermissionsResult look at; the screen passes the system's answer on from
 * onRequestPermissionsResult, and onResult hears whether everything asked for was granted.
 */
open class PermissionChecker @JvmOverloads constructor(val context: Context, val host: Any? = null) {

    /** The permissions this screen is about. */
    var requested: List<Permission> = emptyList()
        private set

    /** Told the outcome of each request (true when all were granted). */
    var onResult: ((Boolean) -> Unit)? = null

    fun hasPermission(permission: Permission): Boolean = permission.manifestNames.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun hasPermissions(permissions: Collection<Permission>): Boolean = permissions.all { hasPermission(it) }

    fun hasPermissions(): Boolean = hasPermissions(requested)

    /** Whether everything this screen is about has been granted. */
    fun isGranted(): Boolean = hasPermissions()

    fun hasAllPermissions(permissions: Collection<Permission>): Boolean = hasPermissions(permissions)

    /** Names the permissions this screen is about, without asking for them. */
    fun refresh(permissions: Array<Permission>) {
        requested = permissions.toList()
    }

    /** Asks [activity] for [permission]; the answer comes back through handlePermissionsResult. */
    fun request(activity: Activity, permission: Permission, screen: CallerType?) =
        requestPermission(activity, permission, screen)

    fun requestPermission(activity: Activity, permission: Permission, screen: CallerType?) {
        requestPermissions(activity, listOf(permission))
    }

    /** Asks for those of the permissions not yet granted; with none missing, reports success at once. */
    fun requestPermissions(activity: Activity, permissions: Collection<Permission>) {
        requested = permissions.toList()
        val missing = permissions.filter { !hasPermission(it) }.flatMap { it.manifestNames.toList() }
        if (missing.isEmpty()) {
            onResult?.invoke(true)
            (host as? SettingsRefreshListener)?.onPermissionResult(true)
            (host as? PermissionCallbacks)?.onPermissionResult(true)
            (host as? RuntimePermissionsSupport)?.onMicPermissionResult(true)
            return
        }
        LOG.log("Request permissions $missing", 4)
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    /** Called once the user has answered: reports whether all requested permissions are now held. */
    fun handlePermissionsResult(screen: CallerType?): Boolean {
        val granted = hasPermissions()
        LOG.log("Permissions $requested " + (if (granted) "granted" else "not granted") +
            (if (screen != null) " on ${screen.label}" else ""), 4)
        onResult?.invoke(granted)
        (host as? SettingsRefreshListener)?.onPermissionResult(granted)
        (host as? PermissionCallbacks)?.onPermissionResult(granted)
        (host as? RuntimePermissionsSupport)?.onMicPermissionResult(granted)
        return granted
    }

    /** The same, from a call screen (a kind of call, not one of the named screens). */
    fun handlePermissionsResult(callType: CallType): Boolean = handlePermissionsResult(null as CallerType?)

    fun handlePermissionsResult(feature: AppFeature): Boolean = handlePermissionsResult(null as CallerType?)

    companion object {
        @JvmField
        val LOG = Logger2(PermissionChecker::class.java)

        const val REQUEST_CODE = 1001

        /** e.g. "[android.permission.CAMERA=granted, android.permission.RECORD_AUDIO=denied]". */
        @JvmStatic
        fun describe(permissions: Array<out String>, grantResults: IntArray): String =
            permissions.indices.joinToString(", ", "[", "]") { i ->
                val result = grantResults.getOrNull(i)
                permissions[i] + "=" + when (result) {
                    PackageManager.PERMISSION_GRANTED -> "granted"
                    null -> "no answer"
                    else -> "denied"
                }
            }

        @JvmStatic
        fun describeResults(permissions: Array<out String>, grantResults: IntArray): String = describe(permissions, grantResults)

        @JvmStatic
        fun onPermissionsResult(checker: PermissionChecker, screen: CallerType?): Boolean = checker.handlePermissionsResult(screen)

        @JvmStatic
        fun onPermissionsResult(checker: PermissionChecker, feature: AppFeature): Boolean = checker.handlePermissionsResult(feature)

        @JvmStatic
        fun handlePermissionsResult(checker: PermissionChecker, screen: CallerType?): Boolean = checker.handlePermissionsResult(screen)

        @JvmStatic
        fun handleResult(checker: PermissionChecker, screen: CallerType?): Boolean = checker.handlePermissionsResult(screen)

        /**
         * requestPermissions for a group: its prompts (prompts) and permissions; explain and the
         * bits of mask stand for arguments left at their defaults.
         */
        @JvmStatic
        fun `requestPermissions$default`(checker: PermissionChecker, activity: Activity, prompts: List<PermissionPrompt>,
                                             permissions: Collection<Permission>, explain: Boolean, mask: Int) {
            checker.requestPermissions(activity, permissions)
        }
    }

    /** Whether everything the login screens ask for before login (PermissionGroup) is held. */
    fun hasAllPermissions(): Boolean = hasPermissions(PermissionGroup.OPTIONAL)

    /** Asks [activity] for [permission] (a PermissionRequest); the answer comes back through handlePermissionsResult. */
    fun requestPermissions(activity: Activity, permission: Permission, screen: CallerType?) =
        requestPermission(activity, permission, screen)
}
