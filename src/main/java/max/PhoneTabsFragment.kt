package max

import max.BaseScreenFragment as BaseFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.get

/**
 * Hosts the voicemail, fax, and call log tabs in a tab bar in a ViewPager.
 *
 * The tabs shown depend on the class of service.
 */
class PhoneTabsFragment : BaseFragment(), InboxListFragment.TypeSelectionListener {

    /// Rebuilds the tabs when the class of service changes.
    private inner class CosChangedReceiver : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.COS_CHANGED") {
        /**
         * Rebuilds the whole adapter and tab bar, not just the tabs whose availability changed.
         */
        override fun onReceive(context: Context, intent: Intent) {
            setupTabs()
        }
    }
    /**
     * This is registered in onCreate and unregistered in onDestroy, so it can fire while there is
     * no view. In that case setupTabs still builds an adapter, but getCachedView returns null and
     * the pager is left alone.
     */
    private val cosReceiver = CosChangedReceiver()

    /// View cache for this instance
    private val viewCache = mutableMapOf<Int, View>()

    /// Adapter type used by the ViewPager
    private var pagerAdapter: TabPagerAdapter? = null

    /// Tabs that have been added to the pager.
    private val tabTypes = mutableSetOf<DialerTab>()

    /// The voicemail tab's fragment, if there is one.
    var voicemailFragment: InboxListFragment? = null

    /**
     * Only the dialer-related tabs map to a screen type. Any other current tab gives null.
     */
    override fun getCurrentScreenType(): CallerType? {
        return when(ImListClassProvider.getCurrentTab()) {
            DialerTab.PHONE, DialerTab.CALL_LOG,
            DialerTab.VOICEMAIL, DialerTab.FAX -> resolveCurrentScreen()
            else -> null
        }
    }

    override fun setupMenu(menuHost: MenuHost) {
        // Tied to the view lifecycle at RESUMED, so the menu entries are only present while the
        // view is resumed and are removed with the view.
        menuHost.addMenuProvider(
            PhoneTabsMenuProvider(),
            this.viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Refresh the currently visible tab.
     */
    fun refreshCurrentTab() {
        val viewPager = getCachedView(R.id.viewPager) as ViewPager? ?: return
        val pagerAdapter = pagerAdapter ?: return
        // Only the call log tab reacts to a refresh. Other tab types are ignored.
        when (val selectedTab = pagerAdapter.getItem(viewPager.currentItem)) {
            is CallLogFragment -> get<CallLogRefresher>().refresh()
        }
    }

    /**
     * Return the type of the tab currently displayed
     */
    fun resolveCurrentScreen(): CallerType? {
        val viewPager = getCachedView(R.id.viewPager) as ViewPager? ?: return null
        val pagerAdapter = pagerAdapter ?: return null
        return pagerAdapter.entries[viewPager.currentItem]?.tabType?.getScreenType()
    }

    /** The screen of the tab shown now, for the main screen's page tracking. */
    fun getSelectedCallerType(): CallerType? = resolveCurrentScreen()

    /**
     * Stop playback in the voicemail tab.
     */
    fun stopPlayback() {
        // Does nothing if no voicemail tab has been built or its adapter isn't cached yet.
        val voicemailAdapter = voicemailFragment?.cachedAdapter ?: return
        voicemailAdapter.stopPlayback()
    }

    /**
     * Refresh the call log if it is the current tab and call log refresh is enabled.
     */
    fun restartCurrentTabIfEnabled() {
        val viewPager = getCachedView(R.id.viewPager) as ViewPager? ?: return
        val pagerAdapter = pagerAdapter ?: return
        // The call log is only refreshed when the feature flag is on, whichever tab is shown.
        if (!get<FeatureFlags>().isCallLogRefreshEnabled()) {
            return
        }
        val selectedTab = pagerAdapter.getItem(viewPager.currentItem)
        if (selectedTab is CallLogFragment) {
            selectedTab.refreshCallLog(false)
        }
    }

    /**
     * Build the tab bar based on the enabled tabs.
     */
    fun setupTabs() {
        // Determine the tabs for this configuration state
        var matchingTabs = DialerTab.values().filter { it.isEnabled() }.toMutableSet()
        tabTypes.clear()

        // Build a new pager adapter with the required tabs
        val adapter = TabPagerAdapter(childFragmentManager)
        // The page listener reads pagerAdapter when each callback runs, so it always uses the most
        // recently built adapter.
        pagerAdapter = adapter

        // The order of these blocks fixes the tab order: call log, then voicemail, then fax. That
        // order doesn't depend on how DialerTab declares its values.
        if (matchingTabs.contains(DialerTab.CALL_LOG)) {
            val tab = DialerTab.CALL_LOG
            adapter.addTab(TabEntry(CallLogFragment(),
                getString(tab.getTitleRes()), DialerTab.CALL_LOG))
            tabTypes.add(tab)
        }
        if (matchingTabs.contains(DialerTab.VOICEMAIL)) {
            val tab = DialerTab.VOICEMAIL
            // Use the instance so it can get callbacks
            val inboxFragment = InboxListFragment()
            inboxFragment.typeSelectionListener = this
            val arguments = Bundle()
            arguments.putSerializable("key:inbox:type", InboxListFragment.InboxType.VOICEMAIL)
            inboxFragment.arguments = arguments
            voicemailFragment = inboxFragment
            adapter.addTab(TabEntry(inboxFragment,
                getString(R.string.voicemail_tab_title), DialerTab.VOICEMAIL))
            tabTypes.add(tab)
        }
        if (matchingTabs.contains(DialerTab.FAX)) {
            val tab = DialerTab.FAX
            adapter.addTab(TabEntry(InboxListFragment.FACTORY.createFaxInbox(),
                getString(R.string.faxes_tab_title), DialerTab.FAX))
            tabTypes.add(tab)
        }
        if (matchingTabs.contains(DialerTab.VOICEMAIL)) {
            // Last, the mailbox's other folder: its deleted messages, to restore or remove for good.
            adapter.addTab(TabEntry(EmptyDeletedItemsFragment(), getString(R.string.deleted_items_tab_title), DialerTab.VOICEMAIL))
        }

        // Add the tabs to a ViewPager.
        (getCachedView(R.id.viewPager) as ViewPager?)?.let { viewPager ->
            viewPager.adapter = adapter
            viewPager.clearOnPageChangeListeners()
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // When there is no voicemail tab, the playback calls below do nothing.
                    val selectedTab = pagerAdapter!!.getItem(position)
                    val tabType = pagerAdapter!!.entries[position].tabType
                    tabType.getScreenType()?.let { getMenuPanelHost().setCurrentMenuPanelType(it) }
                    ImListClassProvider.setCurrentTab(tabType)
                    // Compared by identity: only the voicemail fragment itself rebinds playback.
                    // Selecting any other tab, including the fax inbox, stops playback.
                    if (selectedTab is InboxListFragment && voicemailFragment === selectedTab) {
                        voicemailFragment?.cachedAdapter?.rebindPlayback()
                    } else {
                        voicemailFragment?.cachedAdapter?.stopPlayback()
                    }
                    if (selectedTab is CallLogFragment) {
                        get<CallLogRefresher>().refresh()
                    }
                }
            })

            val tabLayout = getCachedView(R.id.tabLayout) as TabLayout
            // With zero or one tab the bar is hidden and never attached to the pager. Its tabs
            // then have no custom view.
            if (adapter.count <= 1) {
                // Hide the tab bar if there is only one tab
                tabLayout.visibility = View.GONE
            } else {
                // Associate the tab bar with the pager so they keep themselves synced
                tabLayout.visibility = View.VISIBLE
                tabLayout.clearOnTabSelectedListeners()
                tabLayout.setupWithViewPager(viewPager)
                tabLayout.addOnTabSelectedListener(TabSelectedListener())

                // Use a custom view for each tab.
                for (index in 0 until tabLayout.tabCount) {
                    // This must follow setupWithViewPager, because that call recreates the tabs
                    // from the adapter titles and would drop custom views set earlier.
                    tabLayout.getTabAt(index)!!.setCustomView(R.layout.phone_tab_layout)
                }

                // Select the default tab and refresh the title bar text
                val selected = tabLayout.getTabAt(viewPager.currentItem)
                selected?.select()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cosReceiver.register()
    }

    //<editor-fold desc="LiftCycle">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_phone,
            container,
            false)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no broadcast can trigger setupTabs on a destroyed
        // fragment.
        cosReceiver.unregister()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fragment and it's views will be destroyed
        viewCache.clear()
    }
    //</editor-fold>

    //<editor-fold desc="InboxListFragment.TypeSelectionListener">
    override fun onTypeSelected(unheardCount: Int) {
        // mutableSetOf keeps insertion order, so this index follows the order in which tabs were
        // added. tabTypes is cleared and refilled each time setupTabs runs.
        val index = tabTypes.indexOf(DialerTab.VOICEMAIL)
        val tabLayout = getCachedView(R.id.tabLayout) as TabLayout?
        if (index == -1 || tabLayout == null) return
        val selectedTab = tabLayout.getTabAt(index) ?: return
        val badgeTextView = selectedTab.customView?.findViewById<TextView>(R.id.unread_indicator)!!
        val base = getString(R.string.phone_voicemail_tab_contdesc)
        // Example: with 3 unheard, the badge shows "3" and the description becomes the base text,
        // a full stop, and the plural string for 3.
        if (unheardCount == 0) {
            badgeTextView.visibility = View.GONE
            selectedTab.contentDescription = base
        } else {
            badgeTextView.visibility = View.VISIBLE
            badgeTextView.text = unheardCount.toString()
            val extra = resources.getQuantityString(
                R.plurals.phone_voicemail_tab_unheard_contdesc,
                unheardCount,
                unheardCount)
            selectedTab.contentDescription = "$base. $extra"
        }
    }

    //</editor-fold>

    //<editor-fold desc="Utility">
    /**
     * Get a child view of this fragment's view using the view cache.
     * Returns null if the view cannot be found.
     */
    fun getCachedView(resId: Int): View? {
        // Only found views are cached, so a lookup that missed is tried again on the next call.
        // The cache must be cleared with the view hierarchy, as onDestroyView does.
        val cache = viewCache
        var v = cache.get(resId)
        if (v == null) {
            v = view?.findViewById(resId)
            if (v != null) {
                // Store view in member cache, so it doesn't have to be re-found
                cache[resId] = v
            }
        }
        return v
    }

    /**
     * Select the tab at the given index.
     */
    fun selectTabDeferred(index: Int) {
        (getCachedView(R.id.viewPager) as ViewPager).post(SelectTabTask(this, index, 1))
    }
    //</editor-fold>

}
