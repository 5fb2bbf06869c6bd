package max

import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R

/**
 * Long press on a dial pad key that types a second character: kind 0, the 0 key, types "+";
 * kind 1, the star key, types "," (a pause).
 */
class DigitLongClickListener(private val fragment: DialerFragment, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val field = fragment.findCachedView(R.id.dialedNumberView) as EditText
        val text = if (kind == 0) "+" else ","
        val start = maxOf(field.selectionStart, 0)
        val end = maxOf(field.selectionEnd, 0)
        field.text.replace(minOf(start, end), maxOf(start, end), text)
        return true
    }
}
