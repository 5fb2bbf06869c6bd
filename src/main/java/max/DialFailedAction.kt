package max

import android.app.Activity
import com.cysadex.call.frontend.MakeCallActivity

/** The native dialer could not take the call (number sent as typed): the attempt fails and the activity closes. */
class DialFailedAction(private val activity: MakeCallActivity, private val kind: Int) : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
        LOG.log("Native dial failed: $error", 5)
        activity.setResult(Activity.RESULT_FIRST_USER)
        activity.finish()
    }

    companion object {
        private val LOG = Logger2(DialFailedAction::class.java)
    }
}
