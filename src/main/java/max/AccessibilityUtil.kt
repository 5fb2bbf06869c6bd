package max

import android.app.Activity
import com.cysadex.cp.SonicNet_724.R

/** Spoken feedback for screen reader users. */
class AccessibilityUtil(private val activity: Activity) {

    /** Announces that the change the user made has been applied. */
    fun announce() {
        activity.window?.decorView?.announceForAccessibility(activity.getString(R.string.change_password_success))
    }
}
