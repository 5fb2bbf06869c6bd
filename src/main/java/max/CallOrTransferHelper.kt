package max

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.cysadex.call.frontend.MakeCallActivity
import com.cysadex.pjsip.PJSUA
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Calls a number from a list or contact screen (through MakeCallActivity), or, while the screen is
 * in transfer mode and a call is in progress, transfers that call to the number instead.
 */
class CallOrTransferHelper(
    private val activity: Activity,
    private val screenModel: Any?,
    private val callController: CallController
) {
    /** Set by a screen opened to pick a transfer target. */
    var transferMode = false

    /** Where the contact screens do their storage work. */
    val background: CoroutineContext = Dispatchers.IO

    /**
     * Transfers the call in progress to the number in transfer mode, else places a call to it
     * (shown under name); the analytics event is recorded once either is under way.
     */
    fun callOrTransfer(number: String, name: String?, callerType: CallerType, tabName: String, source: Any?,
                       callDirectly: Boolean, analyticsCallback: AnalyticsEvent?) {
        val activeCall = callController.activeCalls().lastOrNull()
        if (transferMode && activeCall != null) {
            LOG.userAction("Transfer call from $callerType")
            PJSUA.getInstance()?.transferCall(activeCall.id, "sip:$number")
        } else {
            placeCall(number, name, null, callerType, tabName, source)
        }
        analyticsCallback?.track()
    }

    /** Calls this number, shown under name, for the contact with this id. */
    fun String.makeRemoteCall(name: String?, contactId: String?, callerType: CallerType, tabName: String,
                              analyticsEvent: AnalyticsEvent?) {
        placeCall(this, name, contactId, callerType, tabName, null)
        analyticsEvent?.track()
    }

    /** A fragment source is told the outcome (its onActivityResult, request 1). */
    private fun placeCall(number: String, name: String?, contactId: String?, callerType: CallerType, tabName: String, source: Any?) {
        LOG.userAction("Call from $callerType ($tabName)")
        val intent = Intent(activity, MakeCallActivity::class.java)
        intent.putExtra(Intent.EXTRA_PHONE_NUMBER, number)
        name?.let { intent.putExtra("display_string", it) }
        contactId?.let { intent.putExtra("display_contact_id", it) }
        intent.putExtra("calling_from", tabName)
        if (source is Fragment) source.startActivityForResult(intent, 1) else activity.startActivity(intent)
    }

    companion object {
        private val LOG = Logger2(CallOrTransferHelper::class.java)
    }
}
