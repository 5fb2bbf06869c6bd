package max

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.cysadex.call.frontend.AddCallActivity

/**
 * The add-call screen's bottom navigation: shows the chosen tab (item i is tabs[i]), remembers it
 * for the back button and reports it as the current screen.
 */
class TabSelectionListener(
    private val binding: TabContentFrameBinding,
    private val activity: AddCallActivity,
    private val tabs: List<DialerTab>
) : AHBottomNavigation.OnTabSelectedListener {
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        if (!wasSelected) {
            binding.viewPager.currentItem = position
            activity.tabIndex = position
            activity.hasReturnTab = true
            activity.selectTab(tabs[position])
        }
        return true
    }
}
