package max

import android.view.View
import android.widget.EditText

/**
 * Long press on the dial pad's number field: shows the cursor and leaves the press to the field,
 * so its paste/select menu appears.
 */
class LongClickListener(private val fragment: DialerFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        (view as? EditText)?.isCursorVisible = true
        return false
    }
}
