/*
 * Runs the main tabbed screen: it builds a non-swipeable pager and a bottom navigation bar from
 * the enabled DialerTab values, and keeps the floating action button, toolbar, status icon, rating
 * icon and chat badge in step with the selected tab and the account's features. It also shows a
 * bar for the active call, or for a call that can be pulled, on top of the tabs. onCreate creates
 * and registers the receivers, services, listeners and lifecycle coroutines, and onDestroy
 * unregisters and releases them. onResume refreshes state on every return. The first resume also
 * builds the tabs and opens the requested, remembered, branded or fallback tab. The selected tab
 * is held by ImListClassProvider and read back by selectTab, openTab, getCurrentCallType and the
 * pager listener, while the tab indices and call bar flags are instance state shared between these
 * methods.
 */
package com.cysadex.main.frontend

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.common.ForegroundTracker
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.emergencycalling.frontend.EmergencyCallingActivity
import com.cysadex.engine.AppService
import com.cysadex.util.frontend.NoSwipePager
import com.cysadex.util.tinted.TintedImageView
import com.cysadex.whatsnew.frontend.WhatsNewActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import max.AccountMissingHandler
import max.ActionBroadcastReceiver
import max.Analytics2
import max.AppPrefs
import max.BaseActivity
import max.BroadcastReceiverBase
import max.CallBarBinder
import max.CallBarTask
import max.CallBarView
import max.CallDurationHandler
import max.CallLookup
import max.CallManager
import max.CallScreenModel
import max.CallServiceProvider
import max.CallStore
import max.CallerType
import max.ChangePasswordHost
import max.ClickHandler3
import max.ContactsNavigator
import max.ContextBroadcastReceiver
import max.ContextUtils
import max.CoroutineDispatchers
import max.DialerTab
import max.DialogItem
import max.DimensionUtils
import max.EmergencyPrefs
import max.FeatureFlags
import max.FeatureService
import max.FeatureTabs
import max.FreshInstallPrefs
import max.ImAccount
import max.ImHelper
import max.ImListClassProvider
import max.Initializer
import max.KeyValueStore
import max.KeyboardUtil
import max.LatestEventTimeStore
import max.LifecycleHelper
import max.LegalDocs
import max.LiveDataObserver
import max.LocationCheckOnForeground
import max.LocationCheckOnResult
import max.LocationPermissionsHelper
import max.Logger2
import max.MainClickListener
import max.MainMenuProvider
import max.MeetingStateObserverCoroutine
import max.MessageRepository
import max.MessageStore
import max.ObserveAvatarCoroutine
import max.OnPageChangeListener
import max.PermissionChecker
import max.PermissionResultCallback
import max.PermissionsCallback
import max.PhoneTabsFragment
import max.PreferenceStore
import max.PresenceModel
import max.PresenceStatus
import max.ClickHandler
import max.PullableCall
import max.RatingClickListener
import max.RatingDialogFragment
import max.RatingHelper
import max.ResetButtonRunnable
import max.SearchEditorActionListener
import max.SettingsCollectorCoroutine
import max.SettingsRefreshListener
import max.StartupHelper
import max.StatusException
import max.StatusObservable
import max.TabBadgeModel
import max.TabFragment
import max.TabItem
import max.TabListBuilder
import max.TabPagerAdapter
import max.TabPreferences
import max.TabSelectedListener
import max.ToolbarSearchClickListener
import max.TrackedCall
import max.UiPreferences
import max.UiStateCollectorCoroutine
import max.ViewBinder
import max.ViewClickDispatcher
import max.WhatsNewPrefs
import androidx.activity.result.contract.ActivityResultContracts
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import androidx.core.graphics.drawable.DrawableCompat
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.Observable
import java.util.Observer

/**
 * Besides being the activity, it is the java.util.Observer of the call pull StatusObservable, the
 * permissions callback handed to the PermissionChecker, and a listener of the ForegroundTracker.
 */
class MainActivity : BaseActivity(), Observer, SettingsRefreshListener, PermissionsCallback,
    ForegroundTracker.ForegroundListener {

    /**
     * Lazily resolved by Koin on first access, as are the other `by inject()` fields.
     * getCallState() and the callState property both return this instance.
     */
    private val sessionState: FeatureService by inject()
    private val imSettings: ImHelper by inject()
    private val whatsNewPrefs: WhatsNewPrefs by inject()
    private val freshInstallPrefs: FreshInstallPrefs by inject()
    private val emergencyCallPrefs: EmergencyPrefs by inject()
    /**
     * The JVM getter gets a separate name so it does not clash with the public getTabBadgeModel()
     * function below, which has the same signature.
     */
    @get:JvmName("tabBadgeModelDelegate")
    private val tabBadgeModel: TabBadgeModel by inject()
    val featureRepository: ImAccount by inject()
    private val loginTimeStore: LatestEventTimeStore by inject()
    private val presenceModel: PresenceModel by inject()
    private val foregroundTracker: ForegroundTracker by inject()
    private val broadcastHelper: CoroutineDispatchers by inject()
    /**
     * The getter is renamed for the same reason as tabBadgeModel, because getRatingHelper() is
     * declared further down.
     */
    @get:JvmName("ratingHelperDelegate")
    private val ratingHelper: RatingHelper by inject()
    private val meetingBackend: CallServiceProvider by inject()
    private val callScreenModel: CallScreenModel by inject()
    private val tabPreferences: TabPreferences by inject()
    private val tabRepository: MessageStore by inject()
    private val callLookup: CallLookup by inject()
    val preferenceStore: PreferenceStore by inject()
    private val uiPreferences: UiPreferences by inject()
    /**
     * Unlike the injected fields, this is resolved eagerly while the activity is being
     * constructed. The activity is passed as both Koin parameters.
     */
    private val permissionsHandler: PermissionChecker = get { parametersOf(this, this) }
    /**
     * Assigned in onCreate. onPause, onResume and onRequestPermissionsResult use it, and under the
     * activity lifecycle they all run after onCreate.
     */
    private lateinit var locationPermissionsHelper: LocationPermissionsHelper

    /**
     * Set from the intent extras by handleTabIntent. It is read only in the first-resume branch of
     * onResume, where it takes precedence over the remembered tab.
     */
    private var requestedTab: DialerTab? = null
    /**
     * Holds the listener that the last setupTabs call added to the pager, so the next rebuild can
     * remove it before adding a new one.
     */
    private var pageChangeListener: OnPageChangeListener? = null

    /**
     * Created and registered in onCreate, and unregistered in onDestroy.
     */
    private lateinit var statusUpdateReceiver: BroadcastReceiverBase
    private lateinit var networkConnectionReceiver: ContextBroadcastReceiver
    /**
     * When true, updateCallBar leaves the bar visible on a hide request, and IncomingCallBarAction
     * draws the pull prompt.
     */
    private var isCallBarPullEnabled: Boolean = false
    /**
     * Restored from the saved bundle in onCreate. onResume uses it to skip reopening the rating
     * dialog from a notification intent.
     */
    private var ratingDialogOpenedFromNotif: Boolean = false
    /**
     * Set by updateCallBar. ActiveCallBarAction.execute draws the bar only while this is true.
     */
    private var isCallBarShown: Boolean = false

    /**
     * Each index is -1 while its tab is absent or while there is at most one tab. updateChatBadge
     * treats -1 as "no badge to update".
     */
    private var phoneTabIndex: Int = -1
    private var chatTabIndex: Int = -1

    /**
     * Attached in onCreate and detached in onDestroy.
     */
    private val lifecycleHelper = LifecycleHelper()
    /**
     * Built in onCreate before super.onCreate, then started, resumed and stopped along with the
     * activity lifecycle.
     */
    private lateinit var mainTabHelper: StartupHelper
    @JvmField
    var statusObservable: StatusObservable? = null
    /**
     * Starts 500 ms before the elapsedRealtime value read at construction. For example, a clock
     * reading of 10000 gives 9500.
     */
    @JvmField var lastResumeTime = (SystemClock.elapsedRealtime() - 500)

    /**
     * Created on first use by ActiveCallBarAction. `removeMessages(0)` is how updateCallBar stops
     * the duration ticks.
     */
    private var callTimerHandler: CallDurationHandler? = null
    /**
     * Replaced with the backend's call manager on every onResume. getFirstTabId reads it.
     */
    var callStatus: CallManager? = null
    var latestCallState: PullableCall? = null
    /**
     * Cleared by the first onResume that gets past the missing-mailbox check, so the tab setup
     * runs only once per activity instance.
     */
    private var isFirstResume = true
    /**
     * Each of these receivers acts only when the incoming intent's action equals the action it was
     * built with. This one re-evaluates the toolbar rating icon.
     */
    private val ratingIconDismissReceiver = object : BroadcastReceiverBase("com.cysadex.cp.SonicNet_724.rating.RATING_ICON_DISMISSAL") {
        override fun onReceive(context: Context, intent: Intent) {
            if (action == intent.action) {
                LOG.log("Received Never Again broadcast", 4)
                this@MainActivity.updateRatingIcon()
            }
        }
    }

    /**
     * A class-of-service change can enable or disable tabs, so the whole tab list, adapter and
     * bottom navigation are rebuilt.
     */
    private val cosChangedReceiver: BroadcastReceiverBase = object : BroadcastReceiverBase("com.cysadex.cp.SonicNet_724.COS_CHANGED") {
        override fun onReceive(context: Context, intent: Intent) {
            if (action == intent.action) {
                LOG.log("CoS changed, refresh tab list", 4)
                this@MainActivity.setupTabs()
            }
        }
    }

    /**
     * Passing -1 with `showBar` false takes the hide path of updateCallBar, so no call lookup
     * happens.
     */
    private val noCallsReceiver: BroadcastReceiverBase = object : BroadcastReceiverBase("com.cysadex.cp.SonicNet_724.pjsip.NoCallsInProgress") {
        override fun onReceive(context: Context, intent: Intent) {
            if (action == intent.action) {
                LOG.log("Received no calls in progress broadcast", 4)
                this@MainActivity.updateCallBar(-1, false)
            }
        }
    }

    /**
     * Returns null when there is no pager, the adapter is not yet a TabPagerAdapter (before the
     * first setupTabs), or the tab list is empty. Otherwise it returns the tab at the pager's
     * current position.
     */
    fun getCurrentTabItem(): TabItem? {
        val pager = findViewById<NoSwipePager>(R.id.activityMainViewPager) ?: return null
        val adapter = pager.adapter as? TabPagerAdapter ?: return null
        return if (adapter.tabs.isNotEmpty()) adapter.tabs[pager.currentItem] else null
    }

    fun getCurrentTab(): DialerTab? {
        return getCurrentTabItem()?.tabEnum
    }

    /**
     * Asks the current adapter for its TabFragment instance. The result is null when the pager has
     * no TabPagerAdapter.
     */
    private fun getCurrentTabFragment(): TabFragment? {
        val mainViewPager = findViewById<NoSwipePager>(R.id.activityMainViewPager)
        return (mainViewPager.adapter as? TabPagerAdapter)?.getFragment(TabFragment::class.java)
    }

    /**
     * Returns the callId of the first entry in the call manager's list. The result is -1 when
     * onResume has not yet set a manager, or when there are no calls.
     */
    fun getFirstTabId(): Int {
        val callCollection = this.callStatus ?: return -1
        val trackedCall = callCollection.getCalls()
        return if (trackedCall.isNotEmpty()) (trackedCall[0] as TrackedCall).callId else -1
    }

    /**
     * Shows the FAB and then lets the tag decide the icon, description and final visibility. The
     * MEETINGS tab and the no-tab case hide the FAB and show the toolbar shadow. A tag not listed
     * in the when keeps the FAB visible with its previous icon.
     */
    @SuppressLint("RestrictedApi")
    fun updateFab() {
        val tabItem = getCurrentTabItem()
        if (tabItem != null && tabItem.tag != "MEETINGS") {
            findViewById<FloatingActionButton>(R.id.activityMainFab).visibility =
                View.VISIBLE
            when (tabItem.tag) {
                "PHONE_INBOX_FAXES_CALLLOG" -> {
                    findViewById<FloatingActionButton>(R.id.activityMainFab).apply {
                        setImageResource(R.drawable.ic_dialer)
                        contentDescription = getString(R.string.main_fab_phone)
                        // On the phone tab the button is shown or hidden through show() and
                        // hide(), depending on whether the dialer is available, rather than
                        // through a plain visibility change.
                        if (getCallState().isDialerAvailable()) {
                            show()
                        } else {
                            hide()
                        }
                    }
                    // The toolbar shadow is removed only on the phone tab. The other branches show
                    // it.
                    findViewById<LinearLayout>(R.id.toolbarShadow).visibility = View.GONE
                }

                "CONTACTS" -> {
                    findViewById<FloatingActionButton>(R.id.activityMainFab).apply {
                        setImageResource(R.drawable.ic_add_contact_button)
                        contentDescription = getString(R.string.main_fab_add_new_contact)
                    }
                    findViewById<LinearLayout>(R.id.toolbarShadow).visibility = View.VISIBLE
                }
                "CHAT" -> {
                    findViewById<FloatingActionButton>(R.id.activityMainFab).apply {
                        setImageResource(R.drawable.chat)
                        contentDescription = getString(R.string.main_fab_message)
                    }
                    findViewById<LinearLayout>(R.id.toolbarShadow).visibility = View.VISIBLE
                    // Overrides the VISIBLE set at the top of the method, so the chat button
                    // appears only while IM is enabled.
                    findViewById<FloatingActionButton>(R.id.activityMainFab).visibility =
                        if (getAccountHelper().isImEnabled(true)) View.VISIBLE
                        else View.GONE
                }
            }
        } else {
            findViewById<FloatingActionButton>(R.id.activityMainFab).visibility = View.GONE
            findViewById<LinearLayout>(R.id.toolbarShadow).visibility = View.VISIBLE
        }
    }

    /**
     * With `showBar` true and the bar present in the layout, the call is looked up and bound into
     * a CallBarView whose task is ActiveCallBarAction. Without `showBar`, the bar is hidden and
     * the duration timer is stopped.
     */
    fun updateCallBar(callId: Int, showBar: Boolean) {
        if (showBar && findViewById<View?>(R.id.callAvailableBar) != null) {
            // An unknown callId leaves the bar and the flags unchanged.
            val call = callLookup.getCall(callId) ?: return
            val action = ActiveCallBarAction(call)
            val viewBinderCallBar = CallBarView(action, false, getContactsRepository())

            val unavailTest = call.getContact().displayName
            // The display name is forwarded only when it is exactly the "number unavailable"
            // string. For example, a contact named by that text passes it on, while any real name
            // passes null.
            val unavailFlag = if (getString(R.string.number_unavailable) == unavailTest) unavailTest else null
            // The bind runs as a coroutine in lifecycleScope, so it is cancelled if the activity
            // is destroyed first.
            lifecycleScope.launch {
                viewBinderCallBar.bind(call.getContact().number, unavailFlag)
            }
            this.isCallBarShown = true
        } else if (findViewById<View?>(R.id.callAvailableBar) != null) {
            // While call pull is enabled, the bar stays visible for the pull prompt. The timer is
            // still stopped.
            if (!this.isCallBarPullEnabled) {
                this.isCallBarShown = false
                findViewById<View>(R.id.callAvailableBar)?.visibility = View.GONE
            }
            callTimerHandler?.removeMessages(0)
        } else {
            this.isCallBarShown = false
            callTimerHandler?.removeMessages(0)
        }
    }

    /**
     * Returns the screen from contact search mode: the normal toolbar, the bottom navigation and
     * the FAB become visible, the search bar is hidden, and the typed query is cleared.
     */
    fun resetSearchToolbar() {
        findViewById<MaxToolbar>(R.id.toolbar).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.contactsSearchToolbar).visibility = View.GONE
        findViewById<BrandedBottomNavigation>(R.id.bottomNavigation).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.activityMainFab).visibility = View.VISIBLE
        findViewById<TextInputEditText>(R.id.contactsSearchEditText).text?.clear()
    }

    /**
     * Only a DialerTab extra is recorded, and it is opened on the first resume. "TabId" is checked
     * first, so it wins when both extras are present. An intent with neither extra leaves the
     * previous request in place.
     */
    fun handleTabIntent(intent: Intent) {
        when {
            intent.hasExtra("TabId") -> {
                val tab =
                    intent.getSerializableExtra("TabId") as DialerTab?
                LOG.log("Tab to open $tab retrieved from intent extras", 4)
                requestedTab = tab
            }
            intent.hasExtra("TabIdToFocus") -> {
                val tab =
                    intent.getSerializableExtra("TabIdToFocus") as DialerTab?
                LOG.log("Tab to focus $tab retrieved from intent extras", 4)
                requestedTab = tab
            }
        }
    }

    /**
     * For the phone tab the caller type comes from the sub-tab the phone tabs fragment currently
     * has selected. Other tabs use their own callerType(). A null tab, a missing fragment, or a
     * null type selects nothing.
     */
    fun selectTab(tab: DialerTab?, adapter: TabPagerAdapter?) {
        if (tab == DialerTab.PHONE) {
            adapter?.getFragment(PhoneTabsFragment::class.java)?.getSelectedCallerType()
                ?.let { getCallerTypeSelector().select(it) }
        } else {
            tab?.callerType()?.let { getCallerTypeSelector().select(it) }
        }
    }

    /**
     * Does nothing until setupTabs has found a chat tab among at least two tabs. Without this
     * check, updateBadge would throw on position -1.
     */
    fun updateChatBadge(count: Int) {
        if (chatTabIndex != -1) {
            LOG.log("Update unread chat badge to $count", 4)
            updateBadge(count, chatTabIndex)
        }
    }

    /**
     * Runs in this order: restore the toolbars, hide the keyboard, return to pan input mode,
     * restore accessibility, and finally tell the current tab fragment that search mode has ended.
     */
    fun hideContactsSearch() {
        resetSearchToolbar()
        KeyboardUtil.hideKeyboard(findViewById<TextInputEditText>(R.id.contactsSearchEditText))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Reset accessibility importance of toolbar
        findViewById<MaxToolbar>(R.id.toolbar).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
        getCurrentTabFragment()?.setSearchMode(false)
    }

    /**
     * Restores the call bar's picture to its defaults before each bind, so a previous call's
     * picture or meeting icon does not remain.
     */
    fun resetCallBarViews() {
        val pictureContainer = findViewById<FrameLayout>(R.id.contactPictureContainer)
        pictureContainer.background = ContextCompat.getDrawable(this, R.drawable.circle_image_background)
        findViewById<ImageView>(R.id.callUserIcon).setImageDrawable(null)
        findViewById<ImageView>(R.id.callUserIcon).visibility = View.VISIBLE
        findViewById<TintedImageView>(R.id.meetingIcon).visibility = View.GONE
    }

    /**
     * Tabs are added in the fixed order Contacts, Phone, Chat, Meetings, and only when enabled, so
     * the list has at most four entries. The method then updates FeatureTabs, the badge indices,
     * the pager and the bottom navigation. It finishes by refreshing the FAB and the chat badge.
     */
    fun setupTabs() {
        val availableTabs = HashSet<DialerTab>()
        for (tab in DialerTab.values()) {
            if (tab.isEnabled()) {
                availableTabs.add(tab)
            }
        }
        val tabList = ArrayList<TabItem>()

        // Add contacts tab if enabled
        if (availableTabs.contains(DialerTab.CONTACTS)) {
            // Each TabItem carries a string tag, which updateFab and openTab match, along with its
            // title, icon and enum.
            tabList.add(TabItem("CONTACTS", DialerTab.CONTACTS.titleResId(), DialerTab.CONTACTS.iconResId, DialerTab.CONTACTS))
        }

        // Add phone, faxes, and call log tab if enabled
        if (availableTabs.contains(DialerTab.PHONE)) {
            TabListBuilder.get<CallStore>()
            val tabName: Int
            val tabIcon: Int
            // The phone tab's label depends on what it contains. For example, with PHONE and
            // VOICEMAIL enabled but CALL_LOG disabled, it shows the voicemail title and icon but
            // keeps DialerTab.PHONE as its enum. With neither enabled, the tab is left out.
            if (availableTabs.contains(DialerTab.CALL_LOG)) {
                TabListBuilder.LOG.log("Call log enabled so labelling as Phone", 4)
                tabName = DialerTab.PHONE.titleResId()
                tabIcon = DialerTab.PHONE.iconResId
            } else if (availableTabs.contains(DialerTab.VOICEMAIL)) {
                TabListBuilder.LOG.log("Voicemail enabled but call log disabled so labelleing as Voicemail", 4)
                tabName = DialerTab.VOICEMAIL.titleResId()
                tabIcon = DialerTab.VOICEMAIL.iconResId
            } else {
                tabName = 0
                tabIcon = 0
            }

            if (tabName != 0) {
                tabList.add(TabItem("PHONE_INBOX_FAXES_CALLLOG", tabName, tabIcon, DialerTab.PHONE))
            }
        }

        // Add chat tab if enabled
        if (availableTabs.contains(DialerTab.CHAT)) {
            tabList.add(TabItem("CHAT", DialerTab.CHAT.titleResId(), DialerTab.CHAT.iconResId, DialerTab.CHAT))
        }

        // Add meetings tab if enabled
        if (availableTabs.contains(DialerTab.MEETINGS)) {
            tabList.add(TabItem("MEETINGS", DialerTab.MEETINGS.titleResId(), DialerTab.MEETINGS.iconResId, DialerTab.MEETINGS))
        }

        // Rebuild the list of supported features that have a tab
        FeatureTabs.availableFeatures = ArrayList<DialerTab>()
        // The feature list is rebuilt from scratch, so features whose tab disappeared are dropped.
        // A tab counts as a feature only if it is also in supportedFeatures.
        for (tab in tabList) {
            if (FeatureTabs.supportedFeatures.contains(tab.tabEnum)) {
                FeatureTabs.availableFeatures.add(tab.tabEnum)
            }
        }
        FeatureTabs.LOG.log("Available features size = " + FeatureTabs.availableFeatures.size, 4)

        // Remember phone and chat tab indices for instant update of phone and chat badges
        // (a rebuild without the tab forgets its old index)
        phoneTabIndex = -1
        chatTabIndex = -1
        // A single tab gets no bottom navigation items, so no index is kept for it. For Contacts,
        // Phone and Chat the indices become 1 and 2.
        if (tabList.size > 1) {
            for (i in 0 until tabList.size) {
                if (tabList[i].tag == "PHONE_INBOX_FAXES_CALLLOG") {
                    phoneTabIndex = i
                } else if (tabList[i].tag == "CHAT") {
                    chatTabIndex = i
                }
            }
        }

        // Display tabs
        val pagerAdapter = TabPagerAdapter(supportFragmentManager)
        // A new adapter replaces the old one on every call, so tabs removed by a class-of-service
        // change disappear from the pager.
        pagerAdapter.tabs.addAll(tabList)
        val mPager = findViewById<NoSwipePager>(R.id.activityMainViewPager)
        mPager.adapter = pagerAdapter
        // With at most four tabs, a limit of four on either side keeps every tab's fragment alive
        // while switching.
        mPager.setOffscreenPageLimit(4)
        // Swiping is off, so pages change only through the bottom navigation or code.
        mPager.setPagingEnabled(false)

        val tabContainer = object : OnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val selectedTab = tabList[position].tabEnum
                // The caller type is reselected only when the page's tab differs from the stored
                // selection, or when no caller type is current yet.
                if (ImListClassProvider.getSelectedTab() != selectedTab || getCurrentCallType() == null) {
                    selectTab(selectedTab, pagerAdapter)
                }
            }
        }

        // Without this removal, every rebuild would add another listener to the same pager.
        pageChangeListener?.let { mPager.removeOnPageChangeListener(it) }
        mPager.addOnPageChangeListener(tabContainer)
        pageChangeListener = tabContainer

        // Select the first tab's call type if no tab has been selected yet
        if (tabList.isNotEmpty() && ImListClassProvider.getSelectedTab() == null) {
            tabList[0].tabEnum.callerType()?.let { getCallerTypeSelector().select(it) }
        }

        // With zero or one tab, the bottom navigation is hidden and gets no items or listener.
        if (tabList.size <= 1) {
            findViewById<BrandedBottomNavigation>(R.id.bottomNavigation).visibility = View.GONE
        } else {
            findViewById<BrandedBottomNavigation>(R.id.bottomNavigation).visibility = View.VISIBLE
            val bottomNavItems = tabList.map { AHBottomNavigationItem(getString(it.titleRes), it.iconRes) }
            findViewById<BrandedBottomNavigation>(R.id.bottomNavigation).apply {
                // Items are removed and refreshed before the new list is added, so a rebuild does
                // not append to the old items.
                removeAllItems()
                refresh()
                if (bottomNavItems.size > 5 || bottomNavItems.size + itemsCount > 5) {
                    Log.w("AHBottomNavigation", "The items list should not have more than 5 items")
                }
                addItems(bottomNavItems)
                refresh()
            }

            findViewById<BrandedBottomNavigation>(R.id.bottomNavigation).setOnTabSelectedListener(
                TabSelectedListener(this, pagerAdapter, 5)
            )
        }
        updateFab()

        // The unread count is shown only while IM is enabled. Otherwise the badge is cleared with
        // 0.
        val tabBadgeModel = getTabBadgeModel()
        val chatBadge = if (tabBadgeModel.imHelper.isImEnabled(true)) tabBadgeModel.unreadCount else 0
        updateChatBadge(chatBadge)
    }

    /**
     * A count of 0 becomes empty badge text instead of "0". A position outside 0 to itemsCount
     * minus 1 throws IndexOutOfBoundsException, for example position 3 with three items.
     */
    private fun updateBadge(count: Int, position: Int) {
        val bottomNavigation = findViewById<BrandedBottomNavigation>(R.id.bottomNavigation)
        val badgeText = if (count == 0) {
            ""
        } else {
            count.toString()
        }
        if (position < 0 || position > bottomNavigation.itemsCount - 1) {
            throw IndexOutOfBoundsException(
                String.format(
                    Locale.US,
                    "The position (%d) is out of bounds of the items (%d elements)",
                    position,
                    bottomNavigation.itemsCount
                )
            )
        }
        val item = AHNotification.Builder()
            .setText(badgeText)
            .setTextColor(0)
            .setBackgroundColor(0)
            .build()
        bottomNavigation.setNotification(item, position)
    }

    /** The user asked never to be asked for a rating: the pending request and its icon go. */
    fun onRatingDeclined() {
        ratingHelper.clearPendingRequest()
        updateRatingIcon()
    }

    /**
     * The icon is hidden when rating is disabled or feedback was already sent. Otherwise it shows
     * when the last notification time equals the helper's current notification time, or when a
     * notification was raised (non-zero time) and not yet interacted with. For example, a
     * notification raised and then opened has a non-zero time but counts as interacted, so the
     * icon shows only if that time still equals the helper's notification time.
     */
    private fun updateRatingIcon() {
        val ratingButton = findViewById<ImageView>(R.id.toolbarRating)
        val rating = getRatingHelper()
        val ratingTriggered: Boolean = rating.prefs.getBoolean("wasFeedbackSent", false)
        val feedbackIconVisibility: Boolean
        if (!rating.isEnabled() || ratingTriggered) {
            feedbackIconVisibility = false
        } else {
            val timeLastFeedbackOpened: Long = rating.prefs.getLong("timeLastNotificationRaised", 0L)
            val wasInteractedWith = rating.prefs.getBoolean("wasNotificationInteractedWith", false)
            feedbackIconVisibility = timeLastFeedbackOpened == rating.getNotificationTime() ||
                (timeLastFeedbackOpened != 0L && !wasInteractedWith)
        }

        ratingButton.visibility = if (feedbackIconVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Stores the tab as the selection, moves the bottom navigation to the page whose tag contains
     * the tab's name, logs analytics, and then drives the phone tabs fragment's sub-tab and
     * voicemail playback.
     */
    fun openTab(tab: DialerTab) {
        // The dialer lives on the phone tab, so open that tab and launch the dialer from there
        if (tab == DialerTab.DIALER) {
            LOG.log("Navigate to phone tab and then launching dialer", 4)
            // The recursive call ends in the PHONE branch, so it cannot loop.
            openTab(DialerTab.PHONE)
            findViewById<FloatingActionButton>(R.id.activityMainFab).performClick()
            return
        }

        // Set before the page switch, so the pager listener compares the new page against this
        // value.
        ImListClassProvider.setSelectedTab(tab)
        val adapter = findViewById<NoSwipePager>(R.id.activityMainViewPager).adapter as TabPagerAdapter
        val list = adapter.tabs
        // Matches by substring on the tag. For example, PHONE is found in
        // "PHONE_INBOX_FAXES_CALLLOG". A tab with no match opens page 0.
        var index = list.indexOfFirst { it.tag.contains(tab.toString()) }
        if (index < 0 || index >= list.size) {
            index = 0
        }
        // The search icon is shown only on the first page.
        findViewById<ImageView>(R.id.toolbarSearch).visibility =
            if (index == 0) View.VISIBLE else View.GONE
        findViewById<BrandedBottomNavigation>(R.id.bottomNavigation).setCurrentItem(index)
        Analytics2.logEvent(getAnalytics(), "Tab opened", "Tab", tab)
        if (tab == DialerTab.SETTINGS) {
            getAnalytics().logEvent("Setting opened settings")
        }

        // The sub-tab handling needs the phone tabs fragment, and returns quietly when the adapter
        // or that fragment does not exist.
        val adapterPhoneTabs = findViewById<NoSwipePager>(R.id.activityMainViewPager).adapter as? TabPagerAdapter ?: return
        val phoneTabsFragment = adapterPhoneTabs.getFragment(PhoneTabsFragment::class.java) ?: return
        when (tab) {
            // Voicemail rebinds its playback and selects sub-tab 1. Call log selects sub-tab 2 and
            // phone selects sub-tab 0, and like every other tab they stop playback.
            DialerTab.VOICEMAIL -> {
                phoneTabsFragment.voicemailFragment?.cachedAdapter?.rebindPlayback()
                phoneTabsFragment.selectTabDeferred(1)
            }
            DialerTab.CALL_LOG -> {
                phoneTabsFragment.stopPlayback()
                phoneTabsFragment.selectTabDeferred(2)
            }
            DialerTab.PHONE -> {
                phoneTabsFragment.stopPlayback()
                phoneTabsFragment.refreshCurrentTab()
                phoneTabsFragment.selectTabDeferred(0)
            }
            else -> phoneTabsFragment.stopPlayback()
        }
    }

    /**
     * Status sources are checked in priority order: DND status, then presence, then availability
     * (always shown as available). When none of these features is on, the icon is hidden.
     */
    fun updateStatusIcon() {
        try {
            val ivStatus = findViewById<ImageView>(R.id.mainToolbarStatusIcon)
            ivStatus.visibility = View.VISIBLE

            if (getCallState().isDndStatusEnabled()) {
                setStatusBackground(getMainViewModel().getAccountStatus().isDnd())
            } else if (getCallState().isPresenceEnabled()) {
                setStatusBackground(presenceModel.getPresence().status == PresenceStatus.DND)
            } else if (getCallState().isAvailabilityStatusEnabled()) {
                setStatusBackground(false)
            } else {
                findViewById<ImageView>(R.id.mainToolbarStatusIcon).visibility = View.GONE
            }
        }
        catch (e: StatusException) {
            // If a check throws StatusException, it is logged, and the icon keeps the VISIBLE set
            // before the failing check.
            LOG.log(e.toString(), 5)
        }
    }

    /**
     * Installs the toolbar, picks the profile placeholder by IM state, tints it, resets the
     * toolbar helper's title, subtitle and navigation, and then applies the main screen's title
     * and spacing. onBackPressed calls this again after popping a fragment.
     */
    fun setupToolbar() {
        val toolbarView: MaxToolbar = findViewById<MaxToolbar>(R.id.toolbar)
        this.setToolbar(toolbarView)

        val profilePicture = getAccountHelper().isImEnabled(true)
        findViewById<ImageView>(R.id.profileImagePlaceholder)
            .setBackgroundResource(if (profilePicture) R.drawable.ic_account_circle_black_36dp else R.drawable.shape)
        // The background is mutated before tinting, so the tint applies only to this view's
        // drawable and not to other users of the same resource.
        val drawable : Drawable =  findViewById<ImageView>(R.id.profileImagePlaceholder).background.mutate()

        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.BRAND_ICON_TINT_INVERT))

        getToolbarHelper().let {
            it.resetTitle()
            it.resetSubtitle()
            it.resetNavigation()
        }

        toolbarView.let {
            it.findViewById<View>(R.id.profileAndSettingsToolbarButton).visibility = View.VISIBLE
            it.setTitle(R.string.label_application)
            it.setNavigationIcon(null)
            it.titleMarginStart = DimensionUtils.toPixels(11, 1)
            it.titleMarginEnd = 0
            it.titleMarginTop = 0
            it.titleMarginBottom = 0
            it.requestLayout()
            it.setPadding(DimensionUtils.toPixels(16, 1), 0, 0, 0)
        }
        findViewById<NoSwipePager>(R.id.activityMainViewPager).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    /**
     * The location check is skipped while the emergency call screen is displayed. The emergency
     * state is set on every return to the foreground.
     */
    override fun onForeground() {
        val isNotEmergency = !emergencyCallPrefs.getBoolean("emergency_call_screen_currently_displayed", false)
        if (isNotEmergency) {
            locationPermissionsHelper.checkPermissions(LocationCheckOnForeground)
        }
        emergencyCallPrefs.setEmergencyState(4)
    }

    override fun onBackground() {}

    fun openContacts() {
        // A local lazy delegate, resolved by Koin on the next line when it is first used.
        val contactsNavigator: ContactsNavigator by inject<ContactsNavigator>()
        contactsNavigator.open(this, null, -1, null, CallerType.CONTACTS)
    }

    fun startActivityOf(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }

    /**
     * Pops this screen's fragment back stack first and then restores the main toolbar, the FAB and
     * the caller type. Failing that, it closes an open contact search. Otherwise it falls back to
     * the default back behaviour.
     */
    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        // After the state is saved, a fragment transaction such as popBackStackImmediate would
        // throw IllegalStateException, so handling is left to the superclass.
        if (supportFragmentManager.isStateSaved) {
            super.onBackPressed()
        } else {
            val backStackCount: Int = supportFragmentManager.backStackEntryCount
            if (backStackCount > 0) {
                supportFragmentManager.popBackStackImmediate()
                findViewById<LinearLayout>(R.id.toolbarShadow).visibility = View.GONE
                setupToolbar()
                findViewById<FloatingActionButton>(R.id.activityMainFab).visibility = View.VISIBLE

                val activeTab = ImListClassProvider.getSelectedTab()
                val pagerAdapter = findViewById<NoSwipePager>(R.id.activityMainViewPager).adapter as? TabPagerAdapter
                selectTab(activeTab, pagerAdapter)
            } else if (findViewById<LinearLayout>(R.id.contactsSearchToolbar) != null && findViewById<LinearLayout>(R.id.contactsSearchToolbar).visibility == View.VISIBLE) {
                hideContactsSearch()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * StartupHelper is built before super.onCreate, which works because the injected fields
     * resolve lazily. setContentView must come before the receivers and views below, because they
     * look up views by id.
     */
    override fun onCreate(bundle: Bundle?) {
        addMenuProvider(MainMenuProvider(this))
        if (LegalDocs.shouldInitialize()) {
            Initializer.initialize(this)
        }
        mainTabHelper =
            StartupHelper(this, getMainViewModel(), tabPreferences, tabRepository)

        super.onCreate(bundle)
        lifecycleHelper.attach(this)

        setContentView(R.layout.activity_main)
        // Reacts only to connectivity changes, and only while the status icon is visible. Losing
        // the network starts an alpha pulse from 0.4 to 1.0 over 1200 ms that reverses forever. An
        // existing animation is not restarted, and it is cleared once the network is back.
        networkConnectionReceiver = object : ActionBroadcastReceiver("android.net.conn.CONNECTIVITY_CHANGE") {
            override fun onAction(context: Context?, intent: Intent?) {
                LOG.log("Received connectivity change", 4)
                val action = intent?.getAction()
                if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                    val hasNetworkFailure =
                        !this@MainActivity.get<FeatureFlags>().isNetworkAvailable()
                    val statusImageView: ImageView =
                        this@MainActivity.findViewById<ImageView>(R.id.mainToolbarStatusIcon)
                    if (statusImageView.visibility == View.VISIBLE) {
                        // Pulse the status icon while the network is unavailable
                        if (hasNetworkFailure && statusImageView.animation == null) {
                            val anim =
                                AlphaAnimation(0.4f, 1.0f).apply {
                                    setDuration(1200)
                                    setInterpolator(AccelerateDecelerateInterpolator())
                                    repeatCount = Animation.INFINITE
                                    setRepeatMode(Animation.REVERSE)
                                }

                            statusImageView.startAnimation(anim)
                        } else if (!hasNetworkFailure) {
                            statusImageView.clearAnimation()
                        }
                    }
                }
            }
        }
        networkConnectionReceiver.register(this)
        // A call manager change re-evaluates the toolbar status icon.
        statusUpdateReceiver = object :
            BroadcastReceiverBase("com.cysadex.cp.SonicNet_724.CALL_MANAGER_CHANGED") {
            override fun onReceive(context: Context, intent: Intent) {
                if (action == intent.action) {
                    this@MainActivity.updateStatusIcon()
                }
            }
        }
        statusUpdateReceiver.register()
        handleTabIntent(getIntent())
        setupToolbar()

        //Tell livedata to listen to tab badge model
        val tabBadgeModel = getTabBadgeModel()
        // The observer is bound to this activity's lifecycle, so badge updates stop when it is
        // destroyed.
        tabBadgeModel.unreadCountLiveData.observe(this) { badgeCount: Int -> this.updateChatBadge(badgeCount) }

        // The service is started twice: once with the action that asks for the current meeting
        // values, and once with no action.
        val appIntent = Intent(this, AppService::class.java)
        appIntent.action = "com.cysadex.cp.SonicNet_724.meeting.BROADCAST_CURRENT_VALUES"
        startService(appIntent)
        val intentWithoutMeetingAction = Intent(this, AppService::class.java)
        startService(intentWithoutMeetingAction)
        mainTabHelper.start()

        // The observable exists only when call pull is on and at least one pull source (desk or
        // mobile) is enabled. update() receives its notifications.
        if (this.getCallState().isCallPullEnabled()) {
            val callState = this.getCallState()
            if (callState.isCallPullFromDeskEnabled() || callState.isCallPullFromMobileEnabled()) {
                val observable: StatusObservable =
                    StatusObservable(this.meetingBackend.getCallPullSource())
                this.statusObservable = observable
                this.statusObservable?.addObserver(this)
            }
        }

        // Raises the FAB above its siblings in the layout so it draws over the pager.
        findViewById<FloatingActionButton>(R.id.activityMainFab).bringToFront()

        //Register and listen for notification dismissal broadcast
        ratingIconDismissReceiver.register()

        //Register and listen for class of service changed broadcast
        cosChangedReceiver.register()

        //Register and listen for no calls in progress broadcast
        noCallsReceiver.register()

        // A missing bundle, as on a cold start, means the rating dialog has not been opened from a
        // notification.
        ratingDialogOpenedFromNotif = bundle?.getBoolean("ratingDialogOpenedFromNotif", false) ?: false

        findViewById<TintedImageView>(R.id.contactsSearchBack).setOnClickListener(ViewClickDispatcher(this, 15))
        findViewById<FloatingActionButton>(R.id.activityMainFab).setOnClickListener(ClickHandler3(this, 16))
        findViewById<FrameLayout>(R.id.profileAndSettingsToolbarButton).setOnClickListener(MainClickListener(this, 0))
        findViewById<ImageView>(R.id.toolbarSearch).setOnClickListener(ToolbarSearchClickListener(this, 0))
        findViewById<ImageView>(R.id.toolbarRating).setOnClickListener(RatingClickListener(this, 0))
        // The search field gets its editor-action listener unless ContextUtils says to skip it for
        // this context.
        if (!ContextUtils.skipSearchEditorAction(this)) {
            findViewById<TextInputEditText>(R.id.contactsSearchEditText).setOnEditorActionListener(SearchEditorActionListener())
        }

        // The chain is exclusive: a fresh install clears its flag and marks what's new as seen,
        // and at most one of the what's new or emergency calling screens is launched per create.
        if (freshInstallPrefs.isFreshInstall()) {
            freshInstallPrefs.putBoolean("is_fresh_install", false)
            // A fresh install has nothing new to show, so record the what's new page as seen
            whatsNewPrefs.markAsSeen()
        } else if (getFirstRunPrefs().shouldShowWhatsNew()) {
            startActivityOf(WhatsNewActivity::class.java)
        } else if (getEmergencyPrefs().shouldShowEmergencyCalling()) {
            startActivityOf(EmergencyCallingActivity::class.java)
        }

        // The helper gets the shared permissions handler. Its launcher is registered here because
        // registerForActivityResult must be called before the activity is started.
        locationPermissionsHelper =
            get<LocationPermissionsHelper> { parametersOf(this, permissionsHandler) }
        locationPermissionsHelper.permissionLauncher = locationPermissionsHelper.activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(locationPermissionsHelper, LocationCheckOnResult, 5)
        )

        // Removed again in onDestroy, so onForeground stops reaching this instance.
        foregroundTracker.addListener(this)

        getEmergencyPrefs().emergencyLiveData.observe(this, LiveDataObserver(this, 3))

        // All four coroutines run in lifecycleScope and are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = ObserveAvatarCoroutine(this@MainActivity))
        lifecycleScope.launch(block = UiStateCollectorCoroutine(this@MainActivity))
        lifecycleScope.launch(block = SettingsCollectorCoroutine(this@MainActivity))
        lifecycleScope.launch(block = MeetingStateObserverCoroutine(this@MainActivity))
    }

    /**
     * Releases, in turn, everything onCreate registered or started: the lifecycle helper, the
     * observable, the startup helper, the five receivers, the preference listener and scope, and
     * the foreground listener.
     */
    override fun onDestroy() {
        lifecycleHelper.detach()
        statusObservable?.deleteObserver(this)
        statusObservable?.release()
        mainTabHelper.stop()
        ratingIconDismissReceiver.unregister()
        cosChangedReceiver.unregister()
        noCallsReceiver.unregister()
        statusUpdateReceiver.unregister()
        val c: ContextBroadcastReceiver = networkConnectionReceiver
        c.unregister(this)
        // The preference store's listener is unregistered and its coroutine scope is cancelled, so
        // no settings callbacks outlive the activity.
        AppPrefs.sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceStore.listener)
        preferenceStore.scope.cancel()
        foregroundTracker.removeListener(this)
        super.onDestroy()
        getIntent().getBooleanExtra("from notification", false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent only records the requested tab. onResume opens it only on the first resume.
        handleTabIntent(intent)
    }

    /**
     * Pauses the call pull observable and drops the location receiver, which onResume registers
     * anew on each return. After that, it empties the message repository's cache if it holds data.
     */
    override fun onPause() {
        statusObservable?.pause()
        // `?.` covers a resume that returned early for a missing mailbox and so never registered a
        // receiver.
        locationPermissionsHelper.locationReceiver?.unregister(this)
        locationPermissionsHelper.locationReceiver = null
        super.onPause()
        val messageRepo: MessageRepository = get()
        if (messageRepo.hasCachedData) {
            messageRepo.cachedMessages.clear()
            messageRepo.cachedConversations.clear()
            messageRepo.hasCachedData = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LOG.log("Permissions " + PermissionChecker.describe(permissions, grantResults), 4)
        val mandatoryPermissions = DialogItem.getRequiredPermissions()

        // Location permissions are handled by the location helper, the rest by the permissions handler
        if (permissions.toSet().intersect(mandatoryPermissions).isNotEmpty()) {
            locationPermissionsHelper.onPermissionsResult(grantResults, getCurrentCallType())
        } else {
            permissionsHandler.handlePermissionsResult(getCurrentCallType())
        }
    }

    /**
     * Returns early when the account's mailbox is gone. In that case nothing below runs, including
     * the first-resume tab setup.
     */
    override fun onResume() {
        super.onResume()
        // The account's mailbox gone while the screen was away (logged out or removed elsewhere).
        if (getMainViewModel().getCurrentMailbox() == null) {
            AccountMissingHandler().handleMissingAccount(this)
            return
        }
        // The first resume after a successful login records the login time and then clears the
        // flag, so the time is stored once.
        if (AppPrefs.getBoolean(
                "com.cysadex.cp.SonicNet_724.FirstSuccessfulLoginInProgress",
                false
            )
        ) {
            loginTimeStore.putLong("FIRST_LOGIN_TIME", System.currentTimeMillis())
            loginTimeStore.save()
            AppPrefs.putBoolean(
                "com.cysadex.cp.SonicNet_724.FirstSuccessfulLoginInProgress", false
            )
        }

        mainTabHelper.onResume()
        ChangePasswordHost(this).checkAndPrompt(false)

        // A fresh receiver is registered on every resume. It pairs with the unregistering and
        // nulling in onPause.
        val locationReceiver = locationPermissionsHelper.LocationReceiver()
        locationPermissionsHelper.locationReceiver = locationReceiver
        locationReceiver.register(this)
        val mPager = findViewById<NoSwipePager>(R.id.activityMainViewPager)

        // The "from notification" extra is removed before the dialog is shown, so later resumes
        // with the same intent do not reopen it. It is also skipped when the restored state says
        // the dialog was already opened from a notification.
        if (this.intent.getBooleanExtra("from notification", false) && !ratingDialogOpenedFromNotif) {
            intent.removeExtra("from notification")
            val type = this.intent.getStringExtra("start dialog")
            LOG.log("Show feedback dialog", 4)
            val ratingDialog = RatingDialogFragment()
            ratingDialog.show(getSupportFragmentManager(), type)
            getRatingHelper().onNotificationOpened()
            updateStatusIcon()
            // Leave contact search if it is still open
            if (findViewById<LinearLayout>(R.id.contactsSearchToolbar).visibility == View.VISIBLE) {
                resetSearchToolbar()
            }
        }
        val adapter = mPager.adapter as? TabPagerAdapter
        val fragment = adapter?.getFragment(PhoneTabsFragment::class.java)

        // Returning to the phone tab restarts its current sub-tab if that tab allows it.
        if (fragment != null && getCurrentTab() == DialerTab.PHONE) {
            fragment.restartCurrentTabIfEnabled()
        }

        val tabBadgeModel = getTabBadgeModel()
        val chatBadge = if (tabBadgeModel.imHelper.isImEnabled(true)) tabBadgeModel.unreadCount else 0
        updateChatBadge(chatBadge)
        statusObservable?.resume()
        // The call manager is read again on each resume, which is what getFirstTabId uses.
        callStatus = meetingBackend.getCallManager()
        getRatingHelper().recordLaunch(1)
        updateRatingIcon()
        // The model refresh runs on the CoroutineDispatchers' background dispatcher, and is
        // cancelled with the lifecycle scope.
        lifecycleScope.launch(getContactsRepository().background) {
            getMainViewModel().refresh(false)
        }

        // Tabs are built here rather than in onCreate, and only once. Later tab changes come from
        // the class-of-service broadcast.
        if (isFirstResume) { //this will only be triggered on cold starts
            isFirstResume = false
            mainTabHelper.onFirstResume()
            setupTabs()
            updateStatusIcon()

            // restore last selected tab
            if (requestedTab != null) {
                openTab(requestedTab!!)
            } else {
                // Falls back in order: the remembered tab if it is still enabled, then the branded
                // default tab, then the first enabled tab from the list below, and finally
                // SETTINGS.
                var valid_tab = ImListClassProvider.getSelectedTab()

                // check if its valid and still available
                if (valid_tab == null || !valid_tab.isEnabled()) {
                    val aboutUs = getString(R.string.BRAND_1ST_TIME_LAUNCH_SCREEN)
                    valid_tab = null
                    try {
                        // try branded 1st time launch screen
                        valid_tab = DialerTab.valueOf(aboutUs)
                    } catch (ex: Exception) {
                        // DialerTab.valueOf throws IllegalArgumentException for a name that is not
                        // a constant. The error is logged and the search moves on to the list.
                        DialerTab.LOG.error("Branded default tab $aboutUs not valid: exception ", ex)
                    }

                    // if the branded one is not available just open the first valid one
                    if (valid_tab == null || !valid_tab.isEnabled()) {
                        val tabsToTry = listOf(
                            DialerTab.CONTACTS,
                            DialerTab.VOICEMAIL,
                            DialerTab.DIALER,
                            DialerTab.CHAT,
                            DialerTab.ECM,
                            DialerTab.BUSINESS_ICM,
                            DialerTab.MOBILE_ICM,
                            DialerTab.BCM,
                            DialerTab.CALL_LOG,
                            DialerTab.MEETINGS,
                        )
                        // Fall back to settings if no other tab is available
                        valid_tab = tabsToTry.firstOrNull { it.isEnabled() } ?: DialerTab.SETTINGS
                    }
                }
                openTab(valid_tab)
            }
            val isFocused = hasWindowFocus()
            val currentTab = getCurrentTab()
            // Reports visibility with true only when the window has focus and the voicemail tab is
            // current. onWindowFocusChanged applies the same rule.
            val wasPlaying = isFocused && DialerTab.VOICEMAIL == currentTab
            mainTabHelper.visibilityTracker.setVisible(1, wasPlaying)
        }
    }

    /**
     * Saves the current tab and refreshes the notification flag from the key-value store before
     * saving it. This way, a recreated activity does not reopen the rating dialog after the user
     * has interacted with the notification.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putSerializable("current_tab", getCurrentTab())
        ratingDialogOpenedFromNotif = get<KeyValueStore>()
            .getBoolean("wasNotificationInteractedWith", false)
        bundle.putBoolean("ratingDialogOpenedFromNotif", ratingDialogOpenedFromNotif)
        super.onSaveInstanceState(bundle)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val currentTab = getCurrentTab()
        val wasPlaying = hasFocus && DialerTab.VOICEMAIL == currentTab
        mainTabHelper.visibilityTracker.setVisible(1, wasPlaying)
    }

    /**
     * The observable may notify from another thread, so the reset runs on the UI thread. Arguments
     * that are not a PullableCall are ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (arg is PullableCall) {
            runOnUiThread(ResetButtonRunnable(this, arg, 6))
        }
    }

    /**
     * Only the contacts, phone, chat and meetings tabs have a caller type here. Any other selected
     * tab, or none, gives null.
     */
    override fun getCurrentCallType(): CallerType? {
        return (ImListClassProvider.getSelectedTab()?.let {
            when (it) {
                DialerTab.CONTACTS,
                DialerTab.PHONE,
                DialerTab.CHAT,
                DialerTab.MEETINGS -> it.callerType()
                else -> null
            }
        })
    }

    /**
     * A denied result leaves the emergency state unchanged.
     */
    override fun onPermissionsChecked(hasPermission: Boolean) {
        if (hasPermission) {
            getEmergencyPrefs().setEmergencyState(5)
        }
    }

    /**
     * Picks the DND background when `isDnd` is true and the available background otherwise.
     */
    fun setStatusBackground(isDnd: Boolean) {
        val statusIcon = if (isDnd) {
            R.drawable.settings_status_dnd_bkg
        } else {
            R.drawable.settings_status_available_bkg
        }

        findViewById<ImageView>(R.id.mainToolbarStatusIcon).setBackgroundResource(statusIcon)
    }

    override fun getSearchEditText(): TextInputEditText? {
        return findViewById<TextInputEditText>(R.id.contactsSearchEditText)
    }

    /**
     * The call bar task for an ongoing call. It draws only while isCallBarShown is true: it shows
     * the "calling" text, starts the duration timer from the call's start time, makes the bar
     * visible, and binds the caller's name, picture and initials.
     */
    inner class ActiveCallBarAction internal constructor(private val call: CallLookup.Call) : CallBarTask() {
        override fun execute() {
            if (this@MainActivity.isCallBarShown) {
                findViewById<TextView>(R.id.callTextBottom).setText(R.string.call_status_calling)
                // One handler is reused across binds. Its pending messages are removed before
                // restarting, so only one tick chain updates the text.
                if (callTimerHandler == null) {
                    callTimerHandler = CallDurationHandler(findViewById<TextView?>(R.id.callTextBottom))
                } else {
                    callTimerHandler!!.removeMessages(0)
                }
                callTimerHandler!!.start(this.call.getStartTime())
                findViewById<View>(R.id.callAvailableBar)?.visibility = View.VISIBLE
                findViewById<View>(R.id.callAvailableBar)?.contentDescription = getString(R.string.return_to_active_call_contdesc)
                resetCallBarViews()
                ViewBinder.bind(CallBarBinder(
                    findViewById<TextView>(R.id.callTextTop),
                    findViewById<ImageView>(R.id.callUserIcon),
                    findViewById<TextView>(R.id.callInitials),
                    2), this@ActiveCallBarAction)

                // Tapping the bar goes through MainClickListener with this activity.
                findViewById<View>(R.id.callAvailableBar)?.setOnClickListener(MainClickListener(this@MainActivity, 1))
            }
        }
    }

    /**
     * The call bar task for a call that can be pulled. It draws only while call pull is enabled.
     * Compared with the active bar, the text roles are swapped: the prompt goes on the top line
     * and the caller is bound on the bottom line.
     */
    inner class IncomingCallBarAction internal constructor(private val call: PullableCall) : CallBarTask() {
        override fun execute() {
            if (this@MainActivity.isCallBarPullEnabled) {
                findViewById<View>(R.id.callAvailableBar)?.visibility = View.VISIBLE
                findViewById<View>(R.id.callAvailableBar)?.contentDescription = getString(R.string.pull_to_call_text)
                findViewById<TextView>(R.id.callTextTop).setText(R.string.pull_to_call_text)
                resetCallBarViews()
                ViewBinder.bind(CallBarBinder(
                    findViewById<TextView>(R.id.callTextBottom),
                    findViewById<ImageView>(R.id.callUserIcon),
                    findViewById<TextView>(R.id.callInitials),
                    2), this@IncomingCallBarAction)

                // The click handler receives the call that can be pulled, so tapping acts on this
                // specific call.
                findViewById<View>(R.id.callAvailableBar)?.setOnClickListener(ClickHandler(this@MainActivity, call, 3))
            }
        }
    }

    fun getMainViewModel(): CallScreenModel {
        return callScreenModel
    }

    fun getCallState(): FeatureService {
        return sessionState
    }

    fun getEmergencyPrefs(): EmergencyPrefs {
        return emergencyCallPrefs
    }

    fun getAccountHelper(): ImHelper {
        return imSettings
    }

    /**
     * Its `background` dispatcher runs the model refresh in onResume.
     */
    fun getContactsRepository(): CoroutineDispatchers {
        return broadcastHelper
    }

    fun getRatingHelper(): RatingHelper {
        return ratingHelper
    }

    fun getTabBadgeModel(): TabBadgeModel {
        return tabBadgeModel
    }

    fun getFirstRunPrefs(): WhatsNewPrefs {
        return whatsNewPrefs
    }

    /** The account's features, as the coroutines of this screen name them. */
    @get:JvmName("featureState")
    val callState: FeatureService
        get() = sessionState

    /** The calls and meetings backend, as the coroutines of this screen name it. */
    val meetingManager: CallServiceProvider
        get() = meetingBackend

    /** The views of this screen by id, each looked up once. */
    private val viewCache = HashMap<Int, View?>()

    /**
     * Looks each id up once and then serves it from viewCache. A missing id is cached as null, and
     * every call for it throws NullPointerException.
     */
    fun findCachedView(id: Int): View = viewCache.getOrPut(id) { findViewById(id) }!!

    /**
     * The JVM name keeps this generic overload from clashing with the View-returning one, since
     * both take an Int and erase to the same signature. The unchecked cast fails with
     * ClassCastException where the result is used as the wrong type.
     */
    @JvmName("findCachedViewAs")
    fun <T : View> findCachedView(id: Int): T = findCachedView(id) as T

    /**
     * Shared logger for the activity, its receivers and its inner call bar tasks.
     */
    companion object {
        @JvmField val LOG =
            Logger2(
                MainActivity::class.java
            )
    }
}
