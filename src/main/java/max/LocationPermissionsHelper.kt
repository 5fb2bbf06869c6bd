package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * The location permission that emergency calling needs (the dispatchable address is found from
 * where the device is). A screen checks it with a LocationCheck, which hears the outcome; asks
 * for it through permissionLauncher; and while resumed follows location settings changes with a
 * LocationReceiver, which marks the emergency locations for refresh.
 */
class LocationPermissionsHelper(
    @JvmField val activity: AppCompatActivity,
    @JvmField val permissionChecker: PermissionChecker,
    @JvmField val emergencyPrefs: EmergencyPrefs,
    @JvmField val locationRequestHolder: LocationRequestHolder
) {
    /** Launches the system's permission request; screens register it in onCreate. */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /** Run once the permission is granted. */
    @JvmField
    var onPermissionGranted: (() -> Unit)? = null

    @JvmField
    var locationReceiver: LocationReceiver? = null

    fun hasLocationPermission(): Boolean = permissionChecker.hasPermission(Permission.LOCATION)

    /** Checks the permission now and tells the check the outcome. */
    fun checkPermissions(check: LocationCheck) {
        check.onChecked(this, hasLocationPermission())
    }

    /** Asks for the location permission (the callback, if any, is kept for the result's screen). */
    @JvmOverloads
    fun requestPermissions(callback: Any? = null) {
        val launcher = permissionLauncher
        if (launcher == null) {
            LOG.log("No permission launcher registered", 5)
            return
        }
        LOG.log("Request location permission" + (if (callback != null) " for $callback" else ""), 4)
        launcher.launch(arrayOf(*Permission.LOCATION.manifestNames))
    }

    /** The launcher's answer: granted when every permission asked for was granted. */
    fun onLauncherResult(result: Map<String, Boolean>, onResult: (Boolean) -> Unit) {
        val granted = result.isNotEmpty() && result.values.all { it }
        if (granted) {
            onGranted()
        }
        onResult(granted)
    }

    /** The answer to a request made through the activity (onRequestPermissionsResult). */
    fun onPermissionsResult(grantResults: IntArray, screen: CallerType?) {
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        LOG.log("Location permission " + (if (granted) "granted" else "denied") + (screen?.let { " on ${it.label}" } ?: ""), 4)
        if (granted) {
            onGranted()
        }
        (activity as? PermissionsCallback)?.onPermissionsChecked(granted)
    }

    fun handlePermissionsResult(grantResults: IntArray, prompt: Any?) {
        LOG.log("Permission result for $prompt", 4)
        onPermissionsResult(grantResults, null)
    }

    private fun onGranted() {
        emergencyPrefs.refreshEmergencyLocations(true, true)
        onPermissionGranted?.invoke()
    }

    /** Follows the device's location settings while registered. */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                LOG.log("Location providers changed", 4)
                emergencyPrefs.refreshEmergencyLocations(false, true)
            }
        }

        fun register(context: Context) {
            context.registerReceiver(this, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        }

        fun unregister(context: Context) {
            context.unregisterReceiver(this)
        }
    }

    companion object {
        @JvmField
        val LOG = Logger2(LocationPermissionsHelper::class.java)
    }
}

/** What a screen does with the outcome of a location permission check. */
fun interface LocationCheck {
    fun onChecked(helper: LocationPermissionsHelper, granted: Boolean)
}

/** As the app comes to the front: the screen hears whether the permission is held. */
object LocationCheckOnForeground : LocationCheck {
    override fun onChecked(helper: LocationPermissionsHelper, granted: Boolean) {
        LocationPermissionsHelper.LOG.log("Location permission on foreground: $granted", 4)
        (helper.activity as? PermissionsCallback)?.onPermissionsChecked(granted)
    }
}

/** After the user answered the request: a grant refreshes the emergency locations too. */
object LocationCheckOnResult : LocationCheck {
    override fun onChecked(helper: LocationPermissionsHelper, granted: Boolean) {
        LocationPermissionsHelper.LOG.log("Location permission after request: $granted", 4)
        if (granted) {
            helper.emergencyPrefs.refreshEmergencyLocations(true, true)
        }
        (helper.activity as? PermissionsCallback)?.onPermissionsChecked(granted)
    }
}

/** The permission request's answer (kind 5: a location check runs with it). */
class PermissionResultCallback(
    private val helper: LocationPermissionsHelper,
    private val check: LocationCheck,
    private val kind: Int
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        check.onChecked(helper, result.isNotEmpty() && result.values.all { it })
    }
}

/** The contract a screen asks for permissions with. */
typealias ResultContract = ActivityResultContracts.RequestMultiplePermissions
