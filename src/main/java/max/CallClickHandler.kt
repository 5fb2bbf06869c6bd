package max

import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R

/**
 * The dial pad's clicks. Kind 0, the number field: shows the cursor for editing. Kind 1, the call
 * button: calls the entered number, or with an empty field brings back the last number dialled.
 */
class CallClickHandler(private val fragment: DialerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val field = fragment.findCachedView(R.id.dialedNumberView) as EditText
        when (kind) {
            0 -> field.isCursorVisible = true
            else -> {
                val number = field.text.toString()
                if (number.isEmpty()) {
                    val last = AppPrefs.getString("last target number", "", false)
                    DialerFragment.LOG.log("Clicked 'Call' with no number - recall last number", 4)
                    field.setText(last)
                    field.setSelection(field.length())
                } else {
                    DialerFragment.LOG.log("Clicked 'Call'", 4)
                    NumberHelper(view.context)
                        .makeCall(number, null, CallerType.KEYPAD_DIALER, DialerTab.DIALER.name, false)
                }
            }
        }
    }
}
