package max

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.cysadex.cp.SonicNet_724.R

/**
 * Watches a screen's scrolling content as it is laid out: while it is taller than its scroll view
 * the divider above the screen's button shows that more is below.
 */
class ScrollLayoutListener(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val scrollView = activity.findViewById<ScrollView>(R.id.scrollContainer) ?: return
        val content = scrollView.getChildAt(0) ?: return
        val scrolls = content.height > scrollView.height - scrollView.paddingTop - scrollView.paddingBottom
        activity.findViewById<View>(R.id.scrollDivider)?.visibility = if (scrolls) View.VISIBLE else View.INVISIBLE
    }
}
