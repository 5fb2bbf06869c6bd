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
        activity.sendBroadcast(
            Intent("com.example.cp.provider.CTD_STATUS_CHANGED")
                .setPackage(activity.packageName)
                .putExtra("ctdstatus", call.status))
    }

    companion object {
        private val LOG = Logger2(StatusRefresher::class.java)
    }
}
