package max

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.ContextMenu
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ListView

import androidx.core.view.MenuHost
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cysadex.cp.SonicNet_724.R

import kotlinx.coroutines.runBlocking

import org.koin.core.component.inject

/**
 * A message list for all messages, voicemail or fax, chosen by the key:inbox:type argument, with
 * swipe refresh and context menu actions.
 */
class InboxListFragment :
    MessageListFragment(),
    SwipeRefreshLayout.OnRefreshListener, // Source of refresh activity
    MessageListFragment.CountListener { // Register for count updates

    interface TypeSelectionListener {
        fun onTypeSelected(type: Int)
    }

    private var listView: ListView? = null
    private var scrollRestorePending: Boolean = false
    private var savedFirstPosition = 0
    private var savedTop = 0

    private val messageRepository: MessageRepository by inject()

    // Type of list being shown
    private var listType: InboxType = InboxType.ALL

    private val receiver: MessageListChangedReceiver =
        MessageListChangedReceiver()
    override val screenOp: CallerType = CallerType.VOICEMAIL_LIST

    override fun refreshForType(requestType: Int) {
        when (listType) {
            // The combined list has no count of its own to refresh.
            InboxType.ALL -> {}
            InboxType.VOICEMAIL -> messageRepository.refreshCount(
                DialerTab.VOICEMAIL,
                requestType
            )
            InboxType.FAX -> messageRepository.refreshCount(
                DialerTab.FAX,
                requestType
            )
        }
    }

    /**
     * Sets up the menu for the fragment.
     * @param menuHost The MenuHost interface that the fragment uses to interact with the host.
     */
    override fun setupMenu(menuHost: MenuHost) {
        // Attach the menu provider
        menuHost.addMenuProvider(
            InboxMenuProvider(this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * This method adds menu items to a context menu based on the provided ContextMenu object,
     * AdapterContextMenuInfo, and isRestricted flag.
     *
     * @param menu The ContextMenu object to which menu items will be added.
     *
     * @param menuInfo The AdapterContextMenuInfo object providing information about the context menu
     * item selected.
     *
     * @param isRestricted A boolean indicating whether the context menu items should be restricted.
     */
    override fun addMenuItems(
        menu: ContextMenu,
        menuInfo: AdapterView.AdapterContextMenuInfo,
        isRestricted: Boolean
    ) {
        LOG.info("Show Messages context menu")

        runBlocking {
            // Delete
            menu.add(
                0,
                1,
                0,
                getString(R.string.menu_delete_message)
            )

            // Get the message status and determine if you should use heard/unheard vs read/unread
            val cursor: Cursor = adapter.getItem(menuInfo.position) as Cursor
            val messageStatus: Int = cursor.getInt(
                MessageColumns.COL_STATUS
            )
            // Statuses 0 and 4 use the heard/unheard wording, and every other status uses
            // read/unread.
            val useHeard = (messageStatus == 0) || (messageStatus == 4)

            // Are we marking heard/read or unheard/unread?
            val markRead: Boolean =
                ((adapter.getItem(menuInfo.position) as Cursor).getInt(MessageColumns.COL_HEARD)
                        == 1)
            val itemTitle: Int = if (markRead) {
                if (useHeard) {
                    R.string.menu_mark_unheard
                } else {
                    R.string.menu_mark_unread
                }
            } else {
                if (useHeard) {
                    R.string.menu_mark_heard
                } else {
                    R.string.menu_mark_read
                }
            }

            // Item id 9 is the mark unheard/unread action and 7 is mark heard/read. Delete uses id
            // 1.
            menu.add(
                0,
                if (markRead) 9 else 7,
                0,
                getString(itemTitle)
            )

            // A restricted menu ends here
            if (isRestricted) {
                return@runBlocking
            }

            // If the item being interacted with is a header, don't show the "call contact" or reply options.
            if (adapter.isHeader(menuInfo)) {
                return@runBlocking
            }

            addContactMenuItem(menu, menuInfo)
            maybeAddReplyMenuItem(menu, menuInfo)
            maybeAddInviteToMeetingMenuItem(menu, menuInfo)
            maybeAddCallBackMenuItem(menu)
        }
    }

    override fun getCursorData(): Cursor =
        when (listType) {
            InboxType.ALL -> notifier.allMessagesCursor
            InboxType.VOICEMAIL -> notifier.voicemailCursor
            InboxType.FAX -> notifier.faxCursor
        }

    /**
     * Apply changes from an inbox refresh.
     *
     * @param contentValues Values to utilize from the refresh
     * @return Whether a full sync is needed to get full content
     */
    override fun applyContentValues(contentValues: ContentValues?): Boolean =
        contentValues?.let {
            // If a sync time is absent or 0 then perform a sync
            val needsSync =
                it.getAsLong("last_mailbox_sync").let { syncTime ->
                    (syncTime == null || syncTime == 0L).also { doSync ->
                        LOG.log("Inbox last sync time: $syncTime. Inbox needs sync: $doSync")
                    }
                }
            needsSync
        } ?: false

    /**
     * Delete a message via trash or after confirmation based on configuration.
     * @param id to delete
     */
    override fun deleteMessage(id: Long) {
        // First, what kind of trash do we use?
        if (userHasTrash) {
            LOG.log("Permission not needed - delete message")
            deleteMessage2(id)
        } else {
            LOG.log("No trash - ask for confirmation")
            val fm: FragmentManager? = fragmentManager
            var ft: FragmentTransaction? =
                null // transaction
            // Without a fragment manager there is no transaction, so the dialog is not shown and
            // nothing is deleted here.
            if (fm != null) {
                ft = fm.beginTransaction()
            }
            if (ft != null)
                // Putting the transaction on the back stack lets Back pop the dialog.
                ft.addToBackStack(null)

            // Display the dialog
            ConfirmDeleteDialogFragment().apply {
                // Arguments for callback
                messageId = id
                // Allows the callback to be made back
                @Suppress("DEPRECATION")
                setTargetFragment(this@InboxListFragment, 0)
            }.also {
                if (ft != null)
                    it.show(ft, "ConfirmDeleteDialogFragment")
            }
        }
    }

    /**
     * Delete a message and reload the list.
     * @param id Message to delete
     */
    fun deleteMessage2(id: Long) {
        LOG.log("Delete message $id")
        // The 1 matches folderType.
        notifier.deleteItem(1, id)

        // The loader manager can't be reached from a detached fragment.
        if (isAdded) {
            loaderManager.initLoader(0, null, this)
        }
    }

    /**
     * Delete all messages
     */
    fun clearAllMessages() {
        notifier.clearType(1)

        if (isAdded) {
            loaderManager.initLoader(0, null, this)
        }
    }

    /**
     * Refresh the list if the update operation is allowed.
     */
    fun refreshList() {
        LOG.info("Selected refresh")

        if (PermissionChecker2.isOperationAllowed(
                1,
                    R.string.error_toast_preamble_update
            )
        ) {
            // Indicates that this is a user requested refresh.
            accountStore.isRefreshing = true

            notifier.requestRefresh(1, true)

            if (isAdded) {
                loaderManager.initLoader(0, null, this)
            }

            Analytics2.track(
                analytics,
                "Tab refreshed",
                "Tab",
                DialerTab.VOICEMAIL
            )

            telephonyHelper.analytics.track(
                "Page Refresh",
                mapOf(
                    "Page Name" to "Voicemail - List",
                    "Result" to "Success"
                )
            )
        } else {
            val swipeLayout: SwipeRefreshLayout? =
                view?.findViewById(
                    R.id.swipeRefresh
                )

            // The swipe gesture started the spinner and no refresh was requested, so no list
            // change broadcast will stop it. It is stopped here instead.
            swipeLayout?.isRefreshing = false

            telephonyHelper.analytics.track(
                "Page Refresh",
                mapOf(
                    "Page Name" to "Voicemail - List",
                    "Result" to "Failure - Network error"
                )
            )
        }
    }

    /**
     * Set up the list and keep track of its scroll position.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        listView = getListView()

        // Hide the divider (this overrides any list divider attributes set in xml).
        listView?.setDivider(null)
        listView?.setBackgroundResource(R.color.CARD_BKG_COLOR)


        if (listType == InboxType.VOICEMAIL) {
            // Voicemail and fax lists get distinct view ids, while ALL keeps the id from the
            // layout.
            listView?.id = R.id.voicemail_list_id
        } else if (listType == InboxType.FAX) {
            listView?.id = R.id.fax_list_id
        }

        listView?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(
                view: AbsListView,
                scrollState: Int
            ) {
                // Do nothing
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                val v = listView?.getChildAt(0)
                val top = v?.top
                // Saves the adapter position and pixel offset of the first visible child. This is
                // skipped while a restore is pending, so scroll events can't overwrite the
                // position still to be restored.
                if (v != null && !scrollRestorePending) {
                    savedFirstPosition = listView?.firstVisiblePosition ?: 0
                    top?.let {
                        savedTop = it
                    }
                }
            }
        })

        listView?.let { registerForContextMenu(it) }
    }

    /**
     * Read the inbox type and register for message list changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments are set they must hold an InboxType under this key, because a missing
            // or different value fails the cast. Without arguments the list stays ALL.
            listType = it.getSerializable("key:inbox:type") as InboxType
        }
        receiver.register()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, pairing the register call in onCreate.
        receiver.unregister()
        super.onDestroy()
    }

    /**
     * Restore the saved scroll position if one is pending.
     */
    override fun onResume() {
        if (scrollRestorePending) {
            // Restores the position and offset saved by the scroll listener, then clears the flag
            // so the restore happens once.
            listView?.setSelectionFromTop(savedFirstPosition, savedTop)
            scrollRestorePending = false
        }

        super.onResume()
    }

    /**
     * Mark the saved scroll position to be restored when the list resumes.
     */
    override fun onPause() {
        super.onPause()
        scrollRestorePending = true
    }

    /**
     * Set up the swipe and count listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup swipe listener
        val swipeLayout: SwipeRefreshLayout? =
            requireView().findViewById(
                R.id.swipeRefresh
            )
        swipeLayout?.setOnRefreshListener(this)

        // Set up listener for count updates on this class
        countListener = this
    }

    /** A load finished: the list shows [count] messages, so a running refresh's spinner stops. */
    override fun onCountChanged(count: Int) {
        LOG.log("Inbox list shows $count messages")
        if (accountStore.isRefreshing) {
            accountStore.isRefreshing = false
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
        }
    }

    override val folderType: Int
        get() = 1

    override fun onRefresh() {
        refreshList()
    }

    private inner class MessageListChangedReceiver :
        ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.MESSAGE_LIST_CHANGED") {

        /**
         * Stop the refresh indicator when the message lists have changed.
         *
         * @param context Actual
         * @param intent  Actual
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents whose action differs from the one this receiver was built for are ignored.
            if (action == intent?.action) {
                LOG.log("Received broadcast that message lists have changed")

                val swipeLayout =
                    this@InboxListFragment.view?.findViewById(
                        R.id.swipeRefresh
                    ) as SwipeRefreshLayout?

                swipeLayout?.isRefreshing = false
            }
        }
    }

    /**
     * Enumerate the distinct types.
     */
    enum class InboxType {
        ALL,
        VOICEMAIL,
        FAX
    }

    /**
     * Creates an instance showing the fax list.
     */
    class InboxListFragmentFactory {
        /**
         * Always builds a fax list.
         */
        fun create(): InboxListFragment {
            val fragment = InboxListFragment()
            Bundle().apply {
                putSerializable("key:inbox:type", InboxType.FAX)
            }.also {
                fragment.arguments = it
            }
            return fragment
        }

        /** The tabs' name for [create]: the fax list. */
        fun createFaxInbox(): InboxListFragment = create()
    }

    companion object {
        private val LOG: Logger2 = Logger2(InboxListFragment::class.java)

        val FACTORY = InboxListFragmentFactory()
    }
}
