package max

import android.view.View

/** A tap on a call history row: expands it to show its actions, or collapses it when open. */
class LineItemClickListener(private val adapter: CallLogAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = view.tag as? CallLogAdapter.ViewHolder ?: return
        adapter.selectedPosition = if (adapter.selectedPosition == holder.selectionKey) null else holder.selectionKey
        adapter.notifyDataSetChanged()
    }
}
