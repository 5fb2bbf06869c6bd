package max

import android.view.View

/**
 * A call history row's call button: calls the row's number. The button stays disabled until the
 * call attempt reports back (CallLogFragment re-enables it).
 */
class CallButtonListener(private val adapter: CallLogAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = view.tag as? CallLogAdapter.ViewHolder ?: return
        val item = adapter.getItem(holder.position) ?: return
        val number = item.phoneNumber
        if (number.isNullOrEmpty()) {
            return
        }
        view.isEnabled = false
        adapter.clickedCallButton = view
        NumberHelper(adapter.context).makeCall(number, item.title, CallerType.CALL_HISTORY, DialerTab.CALL_LOG.name, false)
    }
}
