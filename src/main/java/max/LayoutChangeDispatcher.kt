package max

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R

/**
 * Layout change callbacks of several views. Kind 1 (a branded bottom navigation whose brand locks
 * the tab titles' colour): after each layout every title is given the active item colour again,
 * since the navigation recolours titles as the selection moves.
 */
class LayoutChangeDispatcher(private val target: View, private val kind: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (kind == 1) {
            lockTextColor(target, ContextColors.Impl.getColor(target.context, R.color.BRAND_TAB_BAR_ACTIVE_ITEM_COLOR))
        }
    }

    private fun lockTextColor(view: View, color: Int) {
        if (view is TextView) {
            if (view.currentTextColor != color) {
                view.setTextColor(color)
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                lockTextColor(view.getChildAt(i), color)
            }
        }
    }
}
