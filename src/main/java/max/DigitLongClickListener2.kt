package max

import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R

/**
 * Long press on the 1 key (kind 0): calls the voicemail access number when one is set. Long press
 * on the hash key (kind 1): types ";" (wait for the user before sending the rest).
 */
class DigitLongClickListener2(private val fragment: DialerFragment, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (kind == 0) {
            val vmNumber = AppPrefs.getString("access number", false)
            if (vmNumber.isNullOrEmpty()) {
                return false
            }
            DialerFragment.LOG.log("Long clicked 1 - call voicemail", 4)
            NumberHelper(view.context)
                .makeCall(vmNumber, null, CallerType.KEYPAD_DIALER, DialerTab.DIALER.name, false)
            return true
        }
        val field = fragment.findCachedView(R.id.dialedNumberView) as EditText
        val start = maxOf(field.selectionStart, 0)
        val end = maxOf(field.selectionEnd, 0)
        field.text.replace(minOf(start, end), maxOf(start, end), ";")
        return true
    }
}
