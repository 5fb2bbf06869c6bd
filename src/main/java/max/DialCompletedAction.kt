package max

import android.app.Activity
import com.cysadex.call.frontend.MakeCallActivity

/** The native dialer took the call (number sent as typed): the attempt succeeded and the activity closes. */
class DialCompletedAction(private val activity: MakeCallActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
