package max

import androidx.viewpager.widget.ViewPager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.android.material.tabs.TabLayout
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity

/**
 * Tab selection in a tab bar. Kind 5, the main screen's bottom navigation: the pager shows the
 * selected tab's page, which is stored as the selected tab, and the action button follows it.
 * In a TabLayout, a selected tab's view is marked selected.
 */
class TabSelectedListener @JvmOverloads constructor(
    private val target: Any? = null,
    private val adapter: TabPagerAdapter? = null,
    private val kind: Int = 0
) : AHBottomNavigation.OnTabSelectedListener, TabLayout.OnTabSelectedListener {

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        val activity = target as? MainActivity ?: return false
        val tabs = adapter?.tabs ?: return false
        if (position < 0 || position >= tabs.size) {
            return false
        }
        if (!wasSelected) {
            val tab = tabs[position].tabEnum
            LOG.log("Tab $tab selected", 4)
            activity.findViewById<ViewPager>(R.id.activityMainViewPager).currentItem = position
            ImListClassProvider.setSelectedTab(tab)
            activity.updateFab()
        }
        return true
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.isSelected = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.isSelected = false
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    companion object {
        private val LOG = Logger2(TabSelectedListener::class.java)
    }
}
