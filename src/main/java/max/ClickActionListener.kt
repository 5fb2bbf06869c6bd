package max

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A click on a message list's button, by action: 20 calls the voicemail box (its access number)
 * so the user can set it up.
 */
class ClickActionListener(private val fragment: Fragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            20 -> {
                LOG.userAction("Clicked 'Call voicemail'")
                val number = AppPrefs.instance.getString("access number", false)
                if (number.isNullOrEmpty()) {
                    LOG.log("No voicemail access number", 5)
                    return
                }
                NumberHelper(fragment.requireContext()).makeCall(number, null, CallerType.VOICEMAIL_LIST, DialerTab.VOICEMAIL.name, false)
            }
            else -> LOG.log("Unknown click action $action", 5)
        }
    }

    companion object {
        private val LOG = Logger2(ClickActionListener::class.java)
    }
}
