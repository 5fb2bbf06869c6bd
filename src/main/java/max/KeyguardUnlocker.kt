package max

import android.app.Activity
import android.app.KeyguardManager
import android.os.Build

/** Runs an action once the device is unlocked, asking the user to unlock it first when it is locked. */
object KeyguardUnlocker {

    @JvmStatic
    fun runWhenUnlocked(keyguardManager: KeyguardManager, activity: Activity, onStillLocked: () -> Unit, onUnlocked: () -> Unit) {
        if (!keyguardManager.isKeyguardLocked) {
            onUnlocked()
        } else if (Build.VERSION.SDK_INT >= 26) {
            keyguardManager.requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {
                override fun onDismissSucceeded() = onUnlocked()
                override fun onDismissCancelled() = onStillLocked()
                override fun onDismissError() = onStillLocked()
            })
        } else {
            onStillLocked()
        }
    }
}
