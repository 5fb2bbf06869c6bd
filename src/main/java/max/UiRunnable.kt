package max

import com.cysadex.call.frontend.BaseCallActivity

/** Applies an account calls report to the call screen on the UI thread (kind 3). */
class UiRunnable(private val activity: BaseCallActivity, private val extra: Any?, private val kind: Int) : Runnable {
    override fun run() {
        val info = extra as? AccountCallsInfo ?: return
        activity.accountCallsInfo = info
        activity.updateControls()
    }
}
