package max

import android.content.Intent
import com.cysadex.ctd.frontend.CTDCallStatusActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Runs on the click-to-dial status screen a while after it opens: when no status has arrived but
 * the call manager knows the call's status, that status is sent again (CTD_STATUS_CHANGED), so the
 * screen shows it.
 */
class StatusRefresher(private val activity: CTDCallStatusActivity, private val kind: Int) : Runnable, KoinComponent {
    override fun run() {
        if (activity.isFinishing) return
        val call = get<CallManager>().activeCall ?: return
        LOG.log("Refresh CTD status: $call", 4)
        // Sent in-app, under the action the engine sends the status under and the screen hears.
        get<TaskScheduler>().sendBroadcast(
            Intent("com.cysadex.cp.SonicNet_724.CTD_STATUS_CHANGED")
                .putExtra("ctdstatus", call.status))
    }

    companion object {
        private val LOG = Logger2(StatusRefresher::class.java)
    }
}
