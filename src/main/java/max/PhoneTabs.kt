package max

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.viewpager.widget.ViewPager
import com.cysadex.cp.SonicNet_724.R

/** The phone tabs add no menu entries of their own; their pages' fragments add theirs. */
class PhoneTabsMenuProvider : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}

/** Task kinds run on a view; 1: the phone tabs' pager shows the tab at [index]. */
class SelectTabTask(private val target: Any, private val index: Int, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> ((target as PhoneTabsFragment).getCachedView(R.id.viewPager) as ViewPager?)?.currentItem = index
        }
    }
}
