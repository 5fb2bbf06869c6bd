package max

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.cysadex.cp.SonicNet_724.R

/** A screen for a call coming in, naming which kind of incoming call it answers. */
interface IncomingCallScreen {
    val callerType: CallerType
}

/** A call screen's views, found once. */
interface BindingHolder : ViewBinding

/** The call-waiting screen's views (call_waiting_answer_activity). */
class CallWaitingAnswerBinding(
    private val root: ConstraintLayout,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val holdAndAnswerButton: LinearLayout
) : BindingHolder {
    override fun getRoot(): View = root
}

/** The caller's details on the answer screens (caller_information). */
class CallerInformationBinding(private val root: View, @JvmField val incomingCallDiversionInfo: TextView) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): CallerInformationBinding {
            val diversionInfo = AppUtils.findChildViewById(view, R.id.incomingCallDiversionInfo) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.incomingCallDiversionInfo))
            return CallerInformationBinding(view, diversionInfo)
        }
    }
}

/**
 * An incoming call's outcome as analytics names it: 1 answered, 2 rejected, 3 missed, and on the
 * call-waiting screen 4 answered ending the current call, 5 answered holding it.
 */
fun Int.toLabel(): String = when (this) {
    1 -> "Answered"
    2 -> "Rejected"
    3 -> "Missed"
    4 -> "Answered, existing ended"
    5 -> "Answered, existing held"
    else -> "Unknown"
}
