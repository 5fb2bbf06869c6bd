package max

import com.cysadex.main.frontend.MainActivity

/**
 * Puts a screen's buttons and bars back in step with a change, on the main thread. Kind 6: the
 * main screen offers a call that can be pulled (or hides the offer when there is none).
 */
class ResetButtonRunnable(private val target: Any, private val arg: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            6 -> {
                val activity = target as MainActivity
                val call = arg as? PullableCall
                if (call != null) {
                    activity.IncomingCallBarAction(call).execute()
                } else {
                    activity.updateCallBar(-1, false)
                }
            }
            else -> LOG.log("Nothing to reset for kind $kind", 5)
        }
    }

    companion object {
        private val LOG = Logger2(ResetButtonRunnable::class.java)
    }
}
