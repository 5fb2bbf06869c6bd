package max

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Clicks in the chat screens; the kind picks the action:
 * 7, the conversation toolbar's navigation (back) button: leaves the conversation as Back does.
 */
class ChatActionDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> {
                LOG.userAction("Clicked back in the conversation")
                @Suppress("DEPRECATION")
                (target as Fragment).activity?.onBackPressed()
            }
        }
    }

    companion object {
        private val LOG = Logger2(ChatActionDispatcher::class.java)
    }
}
