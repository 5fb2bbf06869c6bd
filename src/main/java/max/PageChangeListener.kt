package max

import android.app.Activity
import androidx.viewpager.widget.ViewPager

/** Hides the keyboard when the invite screen turns to another page. */
class PageChangeListener(private val activity: Activity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val focused = activity.currentFocus ?: return
        val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
