package max

import android.app.Activity
import android.content.Intent
import com.cysadex.emergencycalling.frontend.EmergencyCallingActivity
import com.cysadex.main.frontend.MainActivity

/**
 * Moves on through the screens shown once after login (the app's initialization): the mobile
 * number entry (step 3), then emergency calling if it is due (step 4), then the main screen.
 */
class ActivityNavigator(private val emergencyPrefs: EmergencyPrefs) {

    /** Opens the screen that follows the given step. */
    fun navigate(activity: Activity, completedStep: Int) {
        val intent = if (completedStep < STEP_EMERGENCY_CALLING && emergencyPrefs.shouldShowEmergencyCalling()) {
            Intent(activity, EmergencyCallingActivity::class.java).putExtra("IsAppInitialization", true)
        } else {
            Intent(activity, MainActivity::class.java)
        }
        LOG.log("Initialization step $completedStep done, open ${intent.component?.className}", 4)
        activity.startActivity(intent)
    }

    /** Same as navigate, as the tour names it (step 1: the tour). */
    fun open(activity: Activity, completedStep: Int) = navigate(activity, completedStep)

    companion object {
        const val STEP_TOUR = 1
        const val STEP_MOBILE_NUMBER = 3
        const val STEP_EMERGENCY_CALLING = 4

        private val LOG = Logger2(ActivityNavigator::class.java)
    }

    /** Same as navigate, as the calling mode choice names it. */
    fun openMainScreen(activity: Activity, completedStep: Int) = navigate(activity, completedStep)
}
