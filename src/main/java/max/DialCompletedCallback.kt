package max

import android.app.Activity
import com.cysadex.call.frontend.MakeCallActivity

/** The native dialer took the call: the attempt succeeded and the activity closes. */
class DialCompletedCallback(private val activity: MakeCallActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
