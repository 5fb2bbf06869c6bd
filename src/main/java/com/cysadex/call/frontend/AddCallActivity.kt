/*
 * Hosts the screen for adding or transferring a call: a pager with Contacts, Recents and Dialer
 * tabs, switched only through the bottom navigation, plus a search toolbar that replaces the
 * normal toolbar and navigation while it is open. onCreate inflates the binding, sets up the tabs
 * and reports the starting tab to the page tracker. The search icon opens search, and back or the
 * search back button closes it through showTabContent. The activity observes a StatusSubject and
 * finishes once a connected call has been seen and the connected-call count is no longer exactly
 * one.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.call.frontend

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.BrandedBottomNavigation
import com.cysadex.util.frontend.NoSwipePager
import max.AccountCallsInfo
import max.ArrayHelpers
import max.BaseActivity
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem as BottomNavItem
import max.CallerType
import max.DialerTab
import max.FeatureConfig
import max.KeyboardUtil
import max.Logger2
import max.ResourceUtils
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import max.SearchInputProvider
import max.SearchToolbarBinding
import max.StatusSubject
import max.StringBuilderFactory
import max.TabContentFrameBinding
import max.TabFragment
import max.TabItem
import max.TabPagerAdapter
import max.TabSelectionListener
import java.util.Observable
import java.util.Observer

class AddCallActivity : BaseActivity(), SearchInputProvider, Observer {

    // View binding, inflated on first use
    val binding: TabContentFrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Views are checked in a fixed order, and missingId is moved to each ID just before its
        // lookup, so the exception at the end names the first view not found. For example, if the
        // toolbar is absent, missingId is R.id.toolbar when the chain stops. The lazy uses NONE,
        // so there is no locking and first access must come from one thread; onCreate makes that
        // first access through setContentView(binding.root).
        val view = layoutInflater.inflate(R.layout.tab_content_frame, null, false)
        var missingId = R.id.add_call_content_frame
        if ((ArrayHelpers.findChildViewById(view, R.id.add_call_content_frame) as FrameLayout?) != null) {
            missingId = R.id.bottomNavigation
            val bottomNavigation =
                ArrayHelpers.findChildViewById(view, R.id.bottomNavigation) as BrandedBottomNavigation?
            if (bottomNavigation != null) {
                missingId = R.id.search_from_list_toolbar
                val searchToolbarView = ArrayHelpers.findChildViewById(view, R.id.search_from_list_toolbar)
                if (searchToolbarView != null) {
                    val searchToolbar = SearchToolbarBinding.bind(searchToolbarView)
                    missingId = R.id.searchIcon
                    val searchIcon = ArrayHelpers.findChildViewById(view, R.id.searchIcon) as ImageView?
                    if (searchIcon != null) {
                        // The root is cast only after the earlier lookups succeed; a root that is
                        // not a RelativeLayout throws ClassCastException here.
                        val root = view as RelativeLayout
                        missingId = R.id.toolbar
                        val toolbar = ArrayHelpers.findChildViewById(view, R.id.toolbar) as MaxToolbar?
                        if (toolbar != null) {
                            missingId = R.id.toolbarContainer
                            if ((ArrayHelpers.findChildViewById(view, R.id.toolbarContainer) as LinearLayout?) != null) {
                                missingId = R.id.viewPager
                                val viewPager =
                                    ArrayHelpers.findChildViewById(view, R.id.viewPager) as NoSwipePager?
                                if (viewPager != null) {
                                    return@lazy TabContentFrameBinding(root,
                                                                       bottomNavigation,
                                                                       searchToolbar,
                                                                       searchIcon,
                                                                       toolbar,
                                                                       viewPager)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    lateinit var callStatusTracker: StatusSubject
    var inCall = false

    /**
     * Resolved from the activity's own Koin scope when it is a KoinScopeComponent, otherwise from
     * the root scope, and kept after the first lookup.
     */
    private val featureFlags: FeatureConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if ((this as Any) is ScopeOwner) (this as ScopeOwner).scope else getKoin().scopeRegistry.rootScope)
            .get(FeatureConfig::class, null, null) as FeatureConfig
    }

    /**
     * Keep track of the currently selected tab's index - which is used to return
     * the user to the right tab if they perform a search and then press the hardware
     * back button.
     */
    var tabIndex = 0

    /**
     * Whether there was a previously selected tab to return them to (if false, the
     * activity will just finish as normal).
     */
    var hasReturnTab = false

    companion object {
        private val log = Logger2(AddCallActivity::class.java)

        @JvmField
        val LOG = log
    }

    /** The page tracker, told which tab's screen is shown. */
    private fun screenTracker() = pageTracker

    /**
     * Returns null when the pager has no TabPagerAdapter or that adapter finds no TabFragment.
     */
    fun getCurrentFragment(): TabFragment? =
        (binding.viewPager.adapter as? TabPagerAdapter)?.findFragment(TabFragment::class.java)

    /**
     * Only tells the page tracker which screen is shown. Contacts is reported under the
     * add-or-transfer contacts screen type, and a tab whose callerType() is null reports nothing.
     */
    fun selectTab(tab: DialerTab) {
        tab.callerType()?.let { screen ->
            screenTracker().setCurrentScreen(when (screen) {
                CallerType.CONTACTS -> CallerType.CALL_ADD_OR_TRANSFER_CONTACTS
                else -> screen
            })
        }
    }

    /**
     * Undoes the search icon's click handler: it hides the search toolbar, restores the toolbar
     * and bottom navigation, hides the keyboard and takes the current fragment out of search mode.
     */
    fun showTabContent() {
        binding.searchToolbar.container.visibility = View.GONE
        binding.toolbar.visibility = View.VISIBLE
        binding.bottomNavigation.visibility = View.VISIBLE
        KeyboardUtil.hideKeyboard(this)
        getCurrentFragment()?.setSearchActive(false)
    }

    /**
     * Back goes through three cases in order. An open search closes. Hidden navigation with a
     * return tab moves the navigation to tabIndex and keeps the activity open. Otherwise the
     * default back handling runs.
     */
    override fun onBackPressed() {

        binding.searchToolbar.container.visibility.let { visibility ->
            when {
                visibility == View.VISIBLE -> showTabContent()
                binding.bottomNavigation.visibility == View.GONE && hasReturnTab -> {
                    binding.bottomNavigation.currentItem = tabIndex
                }
                else -> super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Only the "TabId" extra sets this flag. "TabIdToFocus" is logged and removed, but it
        // leaves the flag false, so Contacts is still reported.
        var decodedExtras = false
        // Setting decodedExtras reports the tab from the extra to the screen tracker in place of
        // Contacts; the pager and bottom navigation are set up either way.
        if (intent.hasExtra("TabId")) {
            // The extra must hold a DialerTab; any other type makes this cast throw.
            val toOpen = intent.getSerializableExtra("TabId") as DialerTab

            selectTab(toOpen)
            log.write("Tab to open $toOpen retrieved from intent extras", 4)
            decodedExtras = true
        } else if (intent.hasExtra("TabIdToFocus")) {
            val toFocus = intent.getSerializableExtra("TabIdToFocus") as DialerTab?
            log.write("Tab to focus $toFocus retrieved from intent extras", 4)
            intent.removeExtra("TabIdToFocus")
        }

        (binding).apply {
            run {
                // Create and setup the view pager and bottom nav bar that allows the user to
                // switch between the 3 tabs.
                val pagerAdapter = TabPagerAdapter(supportFragmentManager)
                val tabs = listOf(DialerTab.CONTACTS,
                                  DialerTab.RECENTS,
                                  DialerTab.DIALER)
                pagerAdapter.tabs.addAll(tabs.map { TabItem(it.name, it.titleResId(), it.iconResId, it) })
                // Swiping is off, so pages change only through the bottom navigation's
                // TabSelectionListener. A limit of 3 keeps all three tab pages alive.
                viewPager.setPagingEnabled(false)
                viewPager.offscreenPageLimit = 3
                viewPager.adapter = pagerAdapter
                // Either transfer flag switches the title to the add/transfer wording; with
                // neither, the add-call title is used.
                val labelRes = if (featureFlags.isTransferSupported() || featureFlags.isConsultTransferSupported())
                                   R.string.add_transfer_title
                               else
                                   R.string.add_call_vowifi_btn
                toolbar.setTitleRes(this@AddCallActivity, labelRes)
                tabs.forEach {
                    // Items are added in the same order as the tabs list, so each navigation
                    // position matches a pager tab index.
                    bottomNavigation.addItem(BottomNavItem(getString(it.titleResId()),
                                                           ResourceUtils.DrawableLoader.getDrawable(
                                                               resources,
                                                               it.iconResId,
                                                               null)))
                }
                bottomNavigation.setOnTabSelectedListener(TabSelectionListener(this,
                                                                               this@AddCallActivity,
                                                                               tabs))
                // Contacts is reported as the starting screen, unless a tab came from the extras.
                if (!decodedExtras) selectTab(tabs[0])
            }

            // Opening search hides the toolbar and navigation; onBackPressed and showTabContent
            // check the search container's visibility to know that search is open.
            searchIcon.setOnClickListener {
                searchToolbar.container.visibility = View.VISIBLE
                toolbar.visibility = View.GONE
                bottomNavigation.visibility = View.GONE
                KeyboardUtil.showKeyboard(this@AddCallActivity)
                getCurrentFragment()?.setSearchActive(true)
            }
            searchToolbar.backButton.setOnClickListener { showTabContent() }
        }

        // Set up an observable so we know if the calls change
        // while we are still in this activity
        callStatusTracker = StatusSubject()
        // The activity is the observer, so call changes arrive in update(); onDestroy releases the
        // subject before super.onDestroy().
        callStatusTracker.addObserver(this)
    }

    override fun onDestroy() {
        callStatusTracker.release()
        super.onDestroy()
    }

    /**
     * The toolbar's home button goes through onBackPressed, so it closes an open search first,
     * just like hardware back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        log.write("onResume $intent ${intent?.extras}", 4)

        // The extra is removed once read, so later resumes of the same intent do not log it again.
        if (intent.hasExtra("TabIdToFocus")) {
            val toFocus = intent.getSerializableExtra("TabIdToFocus") as DialerTab?
            log.write("Tab to focus $toFocus retrieved from intent extras", 4)
            intent.removeExtra("TabIdToFocus")
        }
        super.onResume()
    }

    /**
     * The search view must be a TextInputEditText, or this cast throws.
     */
    override fun getSearchInput(): TextInputEditText = binding.searchToolbar.searchText as TextInputEditText

    override fun update(observable: Observable?, data: Any?) {
        // Finish the activity once we're no longer in a single call.
        if (data is AccountCallsInfo) {
            // inCall latches true at the first nonzero count. Worked case: counts 0, 1, 2 give no
            // finish at 0 (inCall still false), no finish at 1, and finish at 2. A drop from 1 to
            // 0 also finishes, but a series of zeros alone never does.
            StringBuilderFactory.logJoined("Got new AccountCallsInfo, connected calls now: ",
                                           data.connectedCalls,
                                           log,
                                           4)
            // Remember once we've seen a connected call
            inCall = inCall || data.connectedCalls != 0

            if (inCall && (data.connectedCalls != 1)) {
                log.write("No longer in a single call, finish the activity", 4)
                finish()
            }
        }
    }
}
