package max

import android.view.View

/** Long press on a call history row: left to the list, so its context menu opens. */
class LongClickHandler private constructor() : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = false

    companion object {
        @JvmField
        val instance = LongClickHandler()
    }
}
