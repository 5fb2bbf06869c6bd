package max

import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R

/** Long press on the dial pad's delete button: clears the whole number. */
class DeleteLongClickListener(private val fragment: DialerFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        DialerFragment.LOG.log("Long clicked 'Delete'", 4)
        (fragment.findCachedView(R.id.dialedNumberView) as EditText).text.clear()
        fragment.updateActionButtons()
        return true
    }
}
