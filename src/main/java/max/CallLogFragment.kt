/*
 * Shows the call history as a paged list fed by a loader whose data comes from CallLogViewModel,
 * with pull-to-refresh, context menus and missed-call notification clearing. Every reload goes
 * through one gate: requestReload sets reloadPending, and loadIfReady restarts loader 0 only once
 * the fragment is resumed and the previous result has reached onLoadFinished, which sets
 * loadReady. Scrolling to the end grows pageSize by 20 and reloads, and a result shorter than
 * pageSize ends paging. A broadcast receiver and two helpers started in onCreate are unregistered
 * and stopped in onDestroy.
 */
package max

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import java.util.ArrayList
import max.Logger2 as Logger

class CallLogFragment : SwipeRefreshFragment(), LoaderManager.LoaderCallbacks<List<CallLogEntry>>, ContactsObserver, PendingCallListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        @JvmField
        val LOG = Logger(CallLogFragment::class.java)
    }

    @JvmField var callLogHelper: CallOrTransferHelper? = null
    private var callLogActionHandler: CallLogActionHandler? = null
    private lateinit var passwordExpirationHelper: ChangePasswordHost
    private lateinit var callListChangedReceiver: CallListChangedReceiver

    /**
     * Compared in onActivityResult with the correlator of the row whose call button was clicked;
     * only a match re-enables that button.
     */
    @JvmField var pendingCallId = 0
    /**
     * True once the adapter holds rows, from the view model's cache or a finished load;
     * updateListVisibility shows the list from this flag.
     */
    private var listLoaded = false
    /**
     * Set when a load result (even a null one) arrives and cleared when loadIfReady restarts the
     * loader, so at most one restart is in flight.
     */
    private var loadReady = false
    private var reloadPending = false
    private var previouslyShowingList = false
    /**
     * Set in onPause and cleared in onResume; CallListChangedReceiver clears notifications only
     * while this is false.
     */
    private var inBackground = false
    private var progressDialog: ProgressDialog? = null
    /**
     * When true, handlePendingCall places the call to pendingName and pendingNumber and resets it.
     */
    private var callPending = false
    private var pendingNumber: String? = null
    private var pendingName: String = ""

    private var footerView: View? = null
    private var loadingTextView: View? = null

    /**
     * Rows requested from HistoryLoader: it grows by 20 per scroll to the end, e.g. 20 then 40,
     * and becomes Int.MAX_VALUE once a load returns fewer rows than asked.
     */
    private var pageSize = 20
    private var hasMoreCalls = true
    /**
     * Saved under "position" in onSaveInstanceState and scrolled back to when the list is rebuilt.
     */
    private var firstVisiblePosition = 0

    /**
     * Read once when the fragment is constructed; while false, pull-to-refresh only stops the
     * refresh indicator.
     */
    private val isFeatureEnabled: Boolean = get<FeatureConfig>().getConfig().callHistory.serverRefresh

    private var adapter: CallLogAdapter? = null

    private val passwordHelperLazy: Lazy<PasswordHelperLazy> = lazy { get { parametersOf(this@CallLogFragment) } }
    private val callListRepoLazy: Lazy<CallLogViewModel> = lazy { get() }

    /** Whether the rows offer a meeting with the contact. */
    val meetingHelper: MeetingButtons by lazy { MeetingButtons(get<FeatureService>().isMeetingEnabled()) }

    /** Meetings are allowed for the account ([allowed], read once) and can be joined on this network. */
    inner class MeetingButtons(private val allowed: Boolean) {
        /**
         * The account flag is fixed when MeetingButtons is built, but canJoinMeeting is asked
         * again on every call.
         */
        fun isAvailable(): Boolean = allowed && get<FeatureFlags>().canJoinMeeting()
    }

    private val analyticsNetworkLazy: Lazy<NetworkStatusLazy> = lazy { get() }

    private val addMenus: Lazy<CallLogPrefsLazy> = lazy { get { parametersOf(this@CallLogFragment, 5L) } }

    private val myShitLazy: Lazy<CallScreenModel> = lazy { get() }

    override fun addMenuItems(menuHost: MenuHost) {
        menuHost.addMenuProvider(CallLogMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    // Restarts the loader once a reload has been requested and the previous load has been delivered.
    private fun loadIfReady() {
        if (reloadPending && isResumed && loadReady) {
            loaderManager.restartLoader(0, null, this)
            // Clearing both flags means a second requestReload before the result arrives only
            // marks reloadPending, and that restart then runs from onLoadFinished.
            reloadPending = false
            loadReady = false
        }
    }

    private fun updateListVisibility() {
        if (isResumed && view != null) {
            LOG.log("Show list? $listLoaded", 4)
            // The second argument to setListShown is true only when the list was not shown at the
            // previous update.
            when (previouslyShowingList) {
                true -> setListShown(listLoaded, false)
                false -> setListShown(listLoaded, true)
            }
            previouslyShowingList = listLoaded
        }
    }

    fun refreshCallLog(showAnalytics: Boolean) {
        LOG.log("refreshCallLogList", 4)
        when (isFeatureEnabled) {
            // After a passing connectivity check the view model refreshes and the indicator is
            // left running here; CallListChangedReceiver turns it off when the list-changed
            // broadcast arrives.
            true -> if (NetworkChecker.checkConnectivity(1, R.string.error_toast_preamble_update)) {
                getCallListViewModel().refresh()
                get<Analytics2>().logTabEvent("Tab refreshed", "Tab", DialerTab.CALL_LOG)
                when (showAnalytics) {
                    true -> getAnalytics().tracker.logEvent("Page Refresh", mapOf("Page Name" to "Call History", "Result" to "Success"))
                    false -> null
                }
            } else {
                when (showAnalytics) {
                    true -> getAnalytics().tracker.logEvent("Page Refresh", mapOf("Page Name" to "Call History", "Result" to "Failure - Network error"))
                    false -> null
                }
                when (swipeRefreshLayout) {
                    null -> null
                    else -> setRefreshing(false)
                }
            }
            false -> when (swipeRefreshLayout) {
                null -> null
                else -> setRefreshing(false)
            }
        }
    }

    fun requestReload() {
        this.reloadPending = true
        this.loadIfReady()
    }

    override fun onContactsUpdated() {
        LOG.log("Contacts updated - reload", 4)
        requestReload()
    }

    override fun handlePendingCall() {
        // A reload is requested on every call, whether or not a call was waiting.
        this.requestReload()
        when (callPending) {
            true -> {

                this.callPending = false
                progressDialog?.dismiss()
                analyticsNetworkLazy.value.placeCall(this.requireActivity(), this.pendingName, this.pendingNumber)
                PhoneCallHelper.trackCall(getAnalytics().tracker, CallerType.CALL_HISTORY)
            }
            false -> null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = CallLogAdapter(requireParent(), this).also {
            listView.apply {
                id = R.id.call_log_list_id
                clipToPadding = false
                // Only the bottom padding changes, to 84 passed through DimensionUtils.toPixels;
                // with clipToPadding off, rows still draw inside that padding as they scroll.
                setPadding(paddingLeft, paddingTop, paddingRight, DimensionUtils.toPixels(84, 1))
                registerForContextMenu(this)
            }
        }.also {
            footerView = LayoutInflater.from(activity).inflate(R.layout.call_list_loading, null)
            loadingTextView = footerView!!.findViewById(R.id.loadingTextView)
            // The footer is added before setListAdapter, as older ListView versions accept footers
            // only before an adapter is set; the false argument makes it unselectable.
            listView.addFooterView(footerView, null, false)
            setListAdapter(it)
        }.also {
            setEmptyText(getString(R.string.call_log_no_call_history))
        }.also {
            listLoaded = false
            loadReady = false
            reloadPending = false
            listView.apply {
                isFastScrollEnabled = false
                setBackgroundResource(R.color.CARD_BKG_COLOR)
                divider = null
                contentDescription = getString(R.string.call_log_list_view_contdesc)
                if (savedInstanceState != null) {
                    // Scrolls back to the first visible position that onSaveInstanceState stored.
                    smoothScrollToPosition(savedInstanceState.getInt("position"))
                }
            }
        }.also {
            listView.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
                    // Updated on every scroll state change so onSaveInstanceState always has a
                    // position to save.
                    firstVisiblePosition = absListView.firstVisiblePosition
                    // Scrolled to the end: grow the page and load more calls
                    when (scrollState) {
                        // State 0 is AbsListView.SCROLL_STATE_IDLE. The list's adapter count
                        // includes the loading footer, so with 20 rows the count is 21 and the
                        // check passes once position 20, the footer, is visible.
                        0 -> when (absListView.lastVisiblePosition >= absListView.adapter.count - 1) {
                            true -> when (hasMoreCalls) {
                                true -> {
                                    // Example: 20 becomes 40, and both this field and loader 0 get
                                    // the new size before the reload is requested.
                                    pageSize += 20
                                    (loaderManager.getLoader<List<CallLogEntry>>(0) as? HistoryLoader)!!.pageSize = pageSize
                                    requestReload()
                                }
                                false -> null
                            }
                            false -> null
                        }
                        else -> null
                    }
                }

                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
            })
        }

        when (isAdded) {
            true -> when (listLoaded) {
                true -> null
                // Before any loader result exists, a list cached by the view model is shown at
                // once.
                false -> when (val list = getCallListViewModel().cachedCallLog()) {
                    null -> null
                    else -> {
                        listLoaded = true
                        adapter!!.replaceItems(list)
                    }
                }
            }
            false -> null
        }

        updateListVisibility()
        // Loader id 0 is the one loadIfReady restarts and the scroll listener looks up; visibility
        // is updated on both sides because initLoader can hand an existing result straight to
        // onLoadFinished.
        loaderManager.initLoader(0, arguments, this)
        updateListVisibility()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            1 -> {
                LOG.log("make call response correlator $pendingCallId", 4)
                adapter?.let {
                    val correlator = pendingCallId
                    if (it.clickedCallButton != null) {
                        CallLogAdapter.LOG.log("enablePreviouslyClickedCallButton $correlator", 4)
                        val tag = it.clickedCallButton!!.tag
                        // The button is re-enabled only when the row its ViewHolder points at has
                        // the correlator stored in pendingCallId.
                        if (correlator == (it.getItem((tag as? CallLogAdapter.ViewHolder)!!.position) as CallLogEntry).correlator) {
                            it.clickedCallButton!!.isEnabled = true
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callLogHelper = CallOrTransferHelper(requireActivity(), myShitLazy.value, get<CallController>())
        passwordExpirationHelper = ChangePasswordHost(requireActivity())
        callLogActionHandler = get<CallLogActionHandler> { parametersOf(requireParent()) }
        // Registered here and unregistered in onDestroy, so list-change broadcasts are handled for
        // the fragment's whole life, including while paused, when they still mark a reload.
        callListChangedReceiver = CallListChangedReceiver(passwordExpirationHelper).apply {
            register()
        }
        // Both helpers started here are stopped in onDestroy.
        addMenus.value.start()
        passwordHelperLazy.value.start()
        retainInstance = false
    }

    override fun onCreateLoader(loaderId: Int, bundle: Bundle?): Loader<List<CallLogEntry>> {
        LOG.log("onCreateLoader $loaderId", 4)
        // Every loader id gets a HistoryLoader sized to the current pageSize.
        return HistoryLoader(requireParent(), getCallListViewModel(), pageSize)
    }

    override fun onDestroy() {
        callListChangedReceiver.unregister()
        addMenus.value.stop()
        passwordHelperLazy.value.stop()
        super.onDestroy()
    }

    override fun onLoadFinished(callLogLoader: Loader<List<CallLogEntry>>, callLog: List<CallLogEntry>?) {
        LOG.log("onLoadFinished ${callLogLoader.id} size ${callLog?.size}", 4)
        // A null result is recorded as 0 items.
        get<MessageHelper>().recordItemCount(DialerTab.CALL_LOG, callLog?.size ?: 0)
        callLog?.let {
            adapter!!.replaceItems(it)
            listLoaded = true
            updateListVisibility()
            // Marks the result delivered so a reload requested during this load can start at
            // loadIfReady below.
            loadReady = true
            activity?.invalidateOptionsMenu()
            // Fewer calls than requested: there is nothing more to page in
            when (it.size < pageSize) {
                true -> {
                    loadingTextView!!.visibility = View.GONE
                    // Example: with pageSize 40 and 33 rows back, the footer text hides and
                    // hasMoreCalls stops the scroll listener from paging again; Int.MAX_VALUE
                    // keeps every later result below pageSize.
                    pageSize = Int.MAX_VALUE
                    hasMoreCalls = false
                }
                false -> null
            }
            loadIfReady()
        } ?: run {
            // A null result still counts as delivered, so a pending reload is not held back.
            loadReady = true
            loadIfReady()
        }
    }

    override fun onLoaderReset(callLogLoader: Loader<List<CallLogEntry>>) {
        LOG.log("onLoaderReset ${callLogLoader.id}", 4)
        // The adapter is emptied rather than dropped, so the list stays attached with no rows.
        adapter?.let { callLogAdapter ->
            callLogAdapter.replaceItems(ArrayList(0))
        }
    }

    override fun onPause() {
        // Read by CallListChangedReceiver to decide whether missed-call notifications are cleared.
        inBackground = true
        getCallListViewModel().pause()
        super.onPause()
    }

    override fun onRefresh() {
        LOG.info("Pull to refresh called")
        this.refreshCallLog(true)
    }

    override fun onResume() {
        inBackground = false
        when (PermissionChecker2.currentTab()) {
            // Missed-call notifications are cleared here only when the PHONE tab is current.
            DialerTab.PHONE -> get<MissedCallNotifier>().clearAll()
            else -> null
        }
        super.onResume()
        getCallListViewModel().resume()
        // Runs a reload requested while paused, which loadIfReady held back because the fragment
        // was not resumed.
        loadIfReady()
        updateListVisibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("position", firstVisiblePosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh gesture is routed to onRefresh, which refreshes and logs the outcome.
        swipeRefreshLayout!!.setOnRefreshListener(this)
        progressDialog = ProgressDialog()
    }

    fun getCallListViewModel() = callListRepoLazy.value

    /**
     * Reacts to the call-list-changed broadcast by reloading and stopping the refresh indicator,
     * then clearing missed-call notifications when the fragment is in the foreground and the
     * password has not expired.
     */
    inner class CallListChangedReceiver(private val passwordExpirationHelper: ChangePasswordHost) : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.CALL_LIST_CHANGED") {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The body runs only when the intent's action equals the action given to
            // ActionBroadcastReceiver; a null intent never matches.
            when (action) {
                intent?.action -> {
                    LOG.log("Received broadcast that call lists have changed", 4)
                    this@CallLogFragment.requestReload()
                    this@CallLogFragment.setRefreshing(false)
                    val passwordExpired = this.passwordExpirationHelper.isPasswordExpired()
                    if (!this@CallLogFragment.inBackground && !passwordExpired) {
                        LOG.log("In foreground - clear any missed call notification", 4)
                        // PHONE and CALL_LOG clear all missed-call notifications; any other tab
                        // cancels only the notifier's pendingNotification and sets it to null.
                        when (PermissionChecker2.currentTab()) {
                            DialerTab.PHONE -> {
                                get<MissedCallNotifier>().clearAll()
                                return
                            }
                            DialerTab.CALL_LOG -> {
                                get<MissedCallNotifier>().clearAll()
                            }
                            else -> {
                                val notifier = get<MissedCallNotifier>()
                                // Locking the notifier makes the read, clear and cancel of
                                // pendingNotification one step for any code that locks the same
                                // object.
                                synchronized(notifier) {
                                    val pending = notifier.pendingNotification
                                    when (pending) {
                                        null -> null
                                        else -> {
                                            notifier.pendingNotification = null
                                            notifier.notificationManager().cancel(pending.notificationId())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the user to confirm clearing the call history; Cancel does nothing, and OK is passed to
     * DialogButtonListener with this fragment and 1.
     */
    class ClearCallLogDialogFragment : BaseDialogFragment() {
        companion object {
            /** The companion, as the dialog's click listener reads it. */
            @JvmField
            val companion = this
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            super.onCreateDialog(savedInstanceState)
            return AlertDialog.Builder(requireActivity()).apply {
                setTitle(R.string.call_log_confirm_title)
                setMessage(R.string.call_log_confirm_body)
                setNegativeButton(R.string.global_Cancel) { _, _ -> }
                setPositiveButton(R.string.global_OK, DialogButtonListener(this@ClearCallLogDialogFragment, 1))
            }.create()
        }
    }
}
