package max

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.meeting.frontend.DialOutActivity
import com.cysadex.meeting.frontend.JoinMeetingActivity

/**
 * The keyboard's done (or go, or enter) key on a form's last field submits the form of
 * [target]: joining a meeting, or dialling out to a participant. For any other target the
 * keyboard is closed and the key is left to the field. [kind] says which field of the target's
 * form this is (1 the first, 2 the last).
 */
class EditorActionListener(private val target: Any? = null, private val kind: Int = 0) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val submit = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (!submit) {
            return false
        }
        return when (target) {
            is JoinMeetingActivity -> {
                LOG.log("Keyboard action on the join meeting form", 4)
                target.onJoinClicked(view)
                true
            }
            is DialOutActivity -> {
                // Only a form the dial-out button accepts is submitted.
                if (target.findViewById<android.view.View>(R.id.dial_out_button)?.isEnabled == true) {
                    LOG.log("Keyboard action on the dial-out form", 4)
                    target.onDialOutClicked(view)
                }
                true
            }
            else -> {
                val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                input?.hideSoftInputFromWindow(view.windowToken, 0)
                false
            }
        }
    }

    companion object {
        private val LOG = Logger2(EditorActionListener::class.java)
    }
}
