package max

import android.app.Activity
import com.cysadex.call.frontend.MakeCallActivity

/** The native dialer could not take the call: the attempt fails and the activity closes. */
class DialFailedCallback(private val activity: MakeCallActivity, private val kind: Int) : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
        LOG.log("Native dial failed: $error", 5)
        activity.setResult(Activity.RESULT_FIRST_USER)
        activity.finish()
    }

    companion object {
        private val LOG = Logger2(DialFailedCallback::class.java)
    }
}
