package max

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookups for the hand-made view bindings. */
object ArrayHelpers {
    /** The view with [id] among [view]'s children (not [view] itself), or null (ViewBindings). */
    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
