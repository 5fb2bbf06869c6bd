package max

import android.content.Context
import androidx.lifecycle.LiveData

/*
 * What the settings screen reads of shared objects: the emergency state updates, and the
 * overlay permission prompt it may show on resume.
 */

/** The emergency-state events, for a screen to observe. */
val EmergencyPrefs.updates: LiveData<Int>
    get() = emergencyLiveData

/**
 * Shows the overlay permission dialog if it is due (once, after a business SIM was set up), with
 * the default allow and deny actions; previousScreen is the screen it is shown over.
 */
fun OverlayPermissionManager.checkPermission(context: Context, previousScreen: OpType): Boolean {
    OverlayPermissionManager.LOG.log("Checking overlay permission on $previousScreen", 3)
    return OverlayPermissionManager.maybeShowOverlayPermissionDialog(this, context, null, null, null, 2 or 4 or 8)
}
