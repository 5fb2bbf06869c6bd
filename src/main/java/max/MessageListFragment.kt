/*
 * Shows a list of mailbox messages that is loaded through a cursor loader and displayed by a
 * MessageListAdapter, with a context menu of actions for each row. Subclasses supply folderType,
 * deletion, content-value handling and the menu items they want. The shared add and maybeAdd
 * helpers create items whose ids onContextItemSelected dispatches on. onCreate builds the adapter,
 * receivers and helpers and starts loader 0. Resuming, returning to the foreground, swiping and
 * refresh requests all restart that same loader, and onLoadFinished swaps in the cursor, reveals
 * the list and reports the row count. onDestroy unregisters the receivers, stops both sync objects
 * and releases any playback player.
 */
package max

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.cysadex.cp.SonicNet_724.R
import kotlinx.android.synthetic.main.vm_list_content.*
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import max.Logger2 as Logger

/**
 * The fragment acts as its own loader callback, refresh listener and foreground listener, so the
 * loader, the sync objects and the receivers all call back into this one instance.
 */
abstract class MessageListFragment : BaseLifecycleFragment(), MessageListView, ForegroundAware, LoaderManager.LoaderCallbacks<Cursor>, RefreshListener {

    /**
     * Passed to the notifier for every status, flag and visibility update. A value of 2 makes
     * onCreate pass true as the boolean flag to both the change receiver and the adapter.
     */
    abstract val folderType: Int

    /**
     * Called by menu item 1 after the adapter's player is released and its expanded row is
     * collapsed. The id is the adapter row id taken from the context menu info.
     */
    abstract fun deleteMessage(id: Long)

    /**
     * Receives the screen model's content values in onResume. The returned Boolean becomes this
     * folder's visibility flag on the notifier.
     */
    abstract fun applyContentValues(values: ContentValues?): Boolean

    /** Refreshes the count of messages of the list's type (a CommPortal request of requestType). */
    abstract fun refreshForType(requestType: Int)

    /**
     * Called from onCreateContextMenu once the header title is set. isMenuForReport is true when
     * the pressed row contains a delivery_report_text view. Only item ids that
     * onContextItemSelected handles (0 to 12) have an effect here; any other id is passed to
     * super.
     */
    abstract fun addMenuItems(menu: ContextMenu, info: AdapterView.AdapterContextMenuInfo, isMenuForReport: Boolean)

    /**
     * Created in onViewCreated and dismissed only in onReturnToForeground, when needsRefresh is
     * set.
     */
    private var progressDialog: InitProgressDialog? = null
    private val messageMapper: MessageMapper by inject()
    /**
     * Assigned in onCreate. The menu handlers and loader callbacks read it, so calling them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MessageListAdapter
    lateinit var callHelper: NumberHelper

    private lateinit var mailboxInitReceiver: VoicemailNotifReceiver
    private lateinit var messagesChangeReceiver: MessagesChangedReceiver
    private lateinit var messagesHelper: MessagesHelper
    var countListener: CountListener? = null
    private var pendingNumber: String? = null
    private var pendingName: String? = null
    private lateinit var meetingHelper: MeetingHelper
    private val settings: FeatureSettings by inject()
    private val contactMatcher: ContactMatcher by inject()
    private val contactsHelper: ContactsHelper by inject()
    private val statusService: StatusService by inject()
    private val socialNetworkDetails: SocialNetworkDetails by inject()
    private val loginState: LoginState by inject()
    private val messageScope: MessageCoroutineDispatcher by inject()
    private val sessionService: SessionService by inject()
    val accountStore: AccountStore by inject()
    val screenModel: ScreenModel by inject()
    /**
     * The lazy cast throws ClassCastException on first use if the MessageStore binding is not a
     * MailboxMessageStore.
     */
    val notifier: MailboxMessageStore by lazy { get<MessageStore>() as MailboxMessageStore }
    private val notifierCore: NotifierCore by inject()
    /**
     * Injected with this fragment and 5L as parameters. Started in onCreate and stopped in
     * onDestroy.
     */
    private val syncTask: SyncTask by inject { parametersOf(this, 5L) }
    /**
     * Started in onViewCreated and stopped in onDestroy.
     */
    private val syncRunner: SyncRunner by inject { parametersOf(this) }

    /**
     * While true, the next onReturnToForeground runs its pending work and clears the flag first,
     * so repeated foreground events run that work only once.
     */
    private var needsRefresh: Boolean = false

    var typeSelectionListener: InboxListFragment.TypeSelectionListener? = null

    /**
     * Nullable copy of adapter. onStart, onStop and onDestroy go through it so they skip playback
     * work when onCreate never assigned the lateinit.
     */
    var cachedAdapter: MessageListAdapter? = null


    /**
     * Read from settings when the fragment is constructed. onViewCreated overwrites it from saved
     * state, which onSaveInstanceState fills under the key "trash allowed".
     */
    var trashAllowed: Boolean = settings.config().flags.trashAllowed

    /**
     * Falls back to VOICEMAIL_LIST whenever screenOp is null.
     */
    val currentOperationType: CallerType
        get() = screenOp ?: CallerType.VOICEMAIL_LIST

    /**
     * Starts as true, so the setListVisible(false, false) call in onViewCreated really hides the
     * list. A later call asking for the state already shown returns early.
     */
    var listShown: Boolean = true

    /** The list's history type (the screen it reports), as a meeting invitation or a call from it reports it. */
    val callerType: CallerType
        get() = currentOperationType

    /** Resolves the numbers the list dials (the mailbox's access number). */
    @JvmField val receiverLazy: Lazy<ContactResolver> = lazy { get<ContactResolver>() }

    /** The analytics events the list's buttons report. */
    fun getLogHelper(): Tracker = Tracker(analytics)

    /** The list's adapter; set in onCreate, before the view exists, and handed to the list in onViewCreated. */
    var listAdapter: ListAdapter? = null

    /** The list of the view (null before the view exists). */
    fun getListView(): ListView? = view?.findViewById(android.R.id.list)

    /** Deleted messages go to the trash (no confirmation is asked). */
    val userHasTrash: Boolean
        get() = trashAllowed


    /**
     * Adds exactly one item: 8 (view contact) when the row's number matches a contact, otherwise
     * 11 (add contact).
     */
    suspend fun addContactMenuItem(menu: ContextMenu, info: AdapterView.AdapterContextMenuInfo) {
        if (doesNumberMatchContact(info)) {
            menu.add(0, 8, 0, getString(R.string.voicemail_more_view_contact_label))
        } else {
            menu.add(0, 11, 0, getString(R.string.menu_add_contact))
        }
    }

    /**
     * Reads the number from the adapter row at info.position in the caller's context, then runs
     * the contact lookup on the messageScope.main dispatcher.
     */
    suspend fun doesNumberMatchContact(info: AdapterView.AdapterContextMenuInfo): Boolean {
        val item = adapter.getItem(info.position) as Cursor
        val number = item.getString(CursorColumns.NUMBER_COLUMN)
        return withContext(messageScope.main) { contactMatcher.isContact(number) }
    }

    /**
     * Both the settings check and the menu add run on the main dispatcher. Item 0 is added only
     * when call-back is allowed.
     */
    suspend fun maybeAddCallBackMenuItem(menu: ContextMenu) {
        withContext(messageScope.main) {
            if (settings.canCallBack()) {
                menu.add(0, 0, 0, getString(R.string.menu_call_back))
            }
        }
    }

    /**
     * The enabled check comes first, so the contact lookup is skipped entirely when meetings are
     * off. Item 12 is added only when the row's number is a contact.
     */
    suspend fun maybeAddInviteToMeetingMenuItem(
        menu: ContextMenu,
        info: AdapterView.AdapterContextMenuInfo
    ) {
        if (!meetingHelper.isEnabled()) {
            return
        }

        if (doesNumberMatchContact(info)) {
            menu.add(0, 12, 0, getString(R.string.menu_invite_to_meeting))
        }
    }

    /**
     * If IM is available for the row, or SMS-and-IM is available overall, this adds 4 (IM for the
     * row) or 3, then 5 when canReplyTo(number) holds, and 6 when SMS is available. Otherwise it
     * adds a single item 2 if SMS or canReplyTo applies, and adds nothing if neither does. For
     * example, with no IM for the row, isSmsAndImAvailable true, canReplyTo false and SMS
     * available, the menu gets items 3 and 6.
     */
    suspend fun maybeAddReplyMenuItem(menu: ContextMenu, info: AdapterView.AdapterContextMenuInfo) {
        val item: Cursor = withContext(messageScope.main) { adapter.getItem(info.position) as Cursor }
        val number = withContext(messageScope.main) { item.getString(CursorColumns.NUMBER_COLUMN) }
        if (messagesHelper.isImAvailable(item) || socialNetworkDetails.isSmsAndImAvailable) {
            if (messagesHelper.isImAvailable(item)) {
                menu.add(Menu.NONE, 4, Menu.NONE, getString(R.string.menu_reply_chat))
            } else {
                menu.add(Menu.NONE, 3, Menu.NONE, getString(R.string.menu_reply_chat))
            }
            if (messagesHelper.canReplyTo(number)) {
                menu.add(Menu.NONE, 5, Menu.NONE, getString(R.string.menu_reply_email))
            }
            if (messagesHelper.isSmsAvailable) {
                menu.add(Menu.NONE, 6, Menu.NONE, getString(R.string.menu_reply_sms))
            }
        } else if (messagesHelper.isSmsAvailable) {
            menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.menu_reply))
        } else if (messagesHelper.canReplyTo(number)) {
            menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.menu_reply))
        } else {
            LOG.debug("No reply available")
        }
    }

    /**
     * changeCursor swaps in the new cursor. The list fades in only while the fragment is resumed;
     * otherwise it appears without animation.
     */
    override fun onLoadFinished(cr: Loader<Cursor>, cursor: Cursor?) {
        LOG.log("onLoadFinished ${cr.id}, size ${cursor?.count}", 4)
        adapter.changeCursor(cursor)

        if (isResumed) {
            setListVisible(true, true)
        } else {
            setListVisible(true, false)
        }

        // A null cursor leaves the listener's last count unchanged.
        cursor?.count?.let { countListener?.onCountChanged(it) }
    }

    /**
     * Stays false until onViewCreated wires the init button, so updateInitVmVisibility keeps the
     * container hidden until then.
     */
    private var hasInitVm = false

    /**
     * The container is shown only after onViewCreated, and only when no access number is stored or
     * InitState holds a mailbox. A stored access number with a null mailbox hides it.
     */
    fun updateInitVmVisibility() {
        if (hasInitVm) {
            val accessNumber = AppPrefs.instance.getString("access number", false)
            val showInitVm = accessNumber.isNullOrEmpty() || get<InitState>().mailbox != null
            initVMContainer.visibility = if (showInitVm) View.VISIBLE else View.GONE
        } else {
            initVMContainer.visibility = View.GONE
        }
    }

    abstract fun getCursorData(): Cursor?

    final override fun onReturnToForeground() {
        LOG.debug("onReturnToForeground")
        // needsRefresh is cleared before the work runs. The progress dialog is then dismissed, the
        // pending number and name are handed to notifyPending, and the chat is tracked under the
        // current operation type.
        if (needsRefresh) {
            needsRefresh = false
            progressDialog?.dismiss()
            notifierCore.notifyPending(requireContext(), pendingNumber, pendingName)
            ChatTracker.track(telephonyHelper.sessionId, currentOperationType)
        }

        // The loader is restarted only for a fragment that is attached, resumed, not being removed
        // and whose parent activity is not finishing, so no reload starts for a screen that is
        // going away.
        if (isAdded &&
            isResumed &&
            !isRemoving &&
            !requireParent().isFinishing
        ) {
            reloadCursor()
        }
    }

    /**
     * Any request code with RESULT_OK clears InitState and marks a refresh pending. Both happen
     * while holding the InitState object's lock, so code synchronizing on the same object sees
     * them together. Other result codes are ignored.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        LOG.debug("onActivityResult $intent")
        if (resultCode == Activity.RESULT_OK) {
            val initState = get<InitState>()
            synchronized(initState) {
                initState.clear()
                initState.refreshPending = true
            }
        }
    }

    /**
     * Returns false when not resumed or when the menu info is not from an adapter, so other
     * handlers can take the item. id is the adapter row id, and record is the adapter's item at
     * the pressed position.
     */
    final override fun onContextItemSelected(item: MenuItem): Boolean {
        if (!isResumed || item.menuInfo !is AdapterView.AdapterContextMenuInfo) {
            return false
        }
        val info = item.menuInfo as AdapterView.AdapterContextMenuInfo
        val record = adapter.getItem(info.position) as Cursor
        val id = info.id

        val menuItemIndex = item.itemId
        val totalHandled =
            when (menuItemIndex) {
                // View contact: opens the row number's contact, passing screenOp as it stands.
                8 -> {
                    LOG.userAction("Clicked 'View contact'")
                    contactsHelper.openContact(
                        requireActivity(),
                        record.getString(CursorColumns.NUMBER_COLUMN),
                        screenOp)
                    true
                }
                11 -> {
                    LOG.userAction("Clicked 'Add contact'")
                    contactsHelper.addContact(
                        activity,
                        record.getString(CursorColumns.NUMBER_COLUMN),
                        record.getInt(CursorColumns.ID_COLUMN),
                        record.getString(CursorColumns.NAME_COLUMN),
                        screenOp)
                    true
                }
                // Casts record to ContactRow and its current entry's value to ContactInfo. Both
                // casts throw ClassCastException for any other cursor type. The history type comes
                // from the concrete fragment class, with NOT_SPECIFIED for any other subclass.
                12 -> {
                    LOG.userAction("Clicked 'Invite to Meeting'")
                    val row = record as ContactRow
                    val contactInfo = (row.currentEntry() as RowEntry).value as ContactInfo

                    val phoneNumber = contactInfo.address
                    val chatAddress = contactInfo.chatAddress
                    val history = if (this is InboxListFragment) {
                        this.callerType
                    } else if (this is ContactListFragment) {
                        this.targetType
                    } else {
                        CallerType.NOT_SPECIFIED
                    }

                    meetingHelper.invite(
                        phoneNumber,
                        chatAddress,
                        "Voicemail",
                        history)
                    true
                }
                // The caller type falls back to VOICEMAIL_LIST and the tab name to
                // DialerTab.VOICEMAIL's name. The row's event params get "Reply or forward with" =
                // "Call" before being tracked as "VM replied".
                0 -> {
                    LOG.userAction("Clicked 'Call'")
                    callHelper.placeCall(
                        record.getString(CursorColumns.NUMBER_COLUMN),
                        null,
                        screenOp ?: CallerType.VOICEMAIL_LIST,
                        screenOp?.name ?: DialerTab.VOICEMAIL.name)
                    messageMapper.toEventParams(record).let {
                        it["Reply or forward with"] = "Call"
                        Analytics2.track(analytics, "VM replied", it)
                    }
                    true
                }
                // Items 2, 5 and 6 differ only in their flags: 2 allows SMS and chat, 5 allows
                // chat without SMS, and 6 allows SMS without chat.
                2 -> {
                    LOG.userAction("Clicked 'Reply'")
                    messagesHelper.reply(
                        record.getString(CursorColumns.NUMBER_COLUMN),
                        record.getInt(CursorColumns.ID_COLUMN),
                        messageMapper.toEventParams(record),
                        useSms = true,
                        allowChat = true,
                        screenOp)
                    true
                }
                // With a chat address, this opens chat by contact id and tracks it, or logs the
                // redacted address if the id is missing. Without one, it opens chat by contact id
                // plus number, or by number alone. If there is no number, nothing opens, yet the
                // item still counts as handled.
                3 -> {
                    LOG.userAction("Clicked 'Reply with Chat'")
                    val type = currentOperationType
                    val contactInfo = messagesHelper.getContactInfo(record)
                    if (!contactInfo.chatAddress.isNullOrEmpty()) {
                        val contactId = contactInfo.contactId
                        if (contactId != null) {
                            messagesHelper.chatLauncher.openChat(messagesHelper.context, contactId, null)
                            ChatTracker.track(messagesHelper.telephonyHelper.sessionId, type)
                        } else {
                            LogHelper.logAppended(
                                "Contact ID not found for chat address ",
                                PiiRedactor.instance.redact(contactInfo.chatAddress),
                                MessagesHelper.LOG,
                                5)
                        }
                    } else {
                        val number = contactInfo.number
                        if (number != null) {
                            val contactId = contactInfo.contactId
                            if (contactId != null) {
                                messagesHelper.chatLauncher.openChat(messagesHelper.context, contactId, number)
                            } else {
                                messagesHelper.chatLauncher.openChatWithNumber(messagesHelper.context, number)
                            }
                        }
                    }
                    true
                }
                // Unlike item 3, there is no number fallback: an empty chat address opens nothing,
                // and the item is still reported as handled.
                4 -> {
                    LOG.userAction("Clicked 'Chat reply'")
                    val type = currentOperationType
                    val contactInfo = messagesHelper.getContactInfo(record)
                    val contactId = contactInfo.contactId
                    if (!contactInfo.chatAddress.isNullOrEmpty()) {
                        if (contactId != null) {
                            messagesHelper.chatLauncher.openChat(messagesHelper.context, contactId, null)
                            ChatTracker.track(messagesHelper.telephonyHelper.sessionId, type)
                        } else {
                            LogHelper.logAppended(
                                "Contact ID not found for chat address ",
                                PiiRedactor.instance.redact(contactInfo.chatAddress),
                                MessagesHelper.LOG,
                                5)
                        }
                    }
                    true
                }
                5 -> {
                    LOG.userAction("Clicked 'Email reply'")
                    messagesHelper.reply(
                        record.getString(CursorColumns.NUMBER_COLUMN),
                        record.getInt(CursorColumns.ID_COLUMN),
                        messageMapper.toEventParams(record),
                        useSms = false,
                        allowChat = true,
                        screenOp)
                    true
                }
                6 -> {
                    LOG.userAction("Clicked 'SMS reply'")
                    messagesHelper.reply(
                        record.getString(CursorColumns.NUMBER_COLUMN),
                        record.getInt(CursorColumns.ID_COLUMN),
                        messageMapper.toEventParams(record),
                        useSms = true,
                        allowChat = false,
                        screenOp)
                    true
                }
                // Releases the player and collapses the expanded row before deleting, so playback
                // stops on a row that is about to disappear.
                1 -> {
                    LOG.userAction("Clicked 'Delete'")
                    adapter.releasePlayer()
                    adapter.collapseExpandedItem()
                    deleteMessage(id)
                    true
                }
                // Marks the message read without touching the player or the expanded row.
                7 -> {
                    LOG.userAction("Clicked 'Mark read'")
                    markRead(id, true)
                    true
                }
                // Releases the player and collapses the row, then passes folderType and the id to
                // updateStatus.
                9 -> {
                    LOG.userAction("Clicked 'Mark unread'")
                    adapter.releasePlayer()
                    adapter.collapseExpandedItem()
                    notifier.updateStatus(folderType, id)
                    true
                }
                // Releases the player but leaves the expanded row alone, then passes the id to
                // deleteRecord.
                10 -> {
                    LOG.userAction("Clicked 'Restore message'")
                    adapter.releasePlayer()
                    notifier.deleteRecord(id)
                    true
                }
                else -> false
            }

        // super is consulted only when no case above handled the item.
        return (totalHandled || super.onContextItemSelected(item))
    }

    /**
     * Forwards the read flag, together with this list's folderType, to the notifier.
     */
    fun markRead(messageId: Long, read: Boolean) {
        notifier.updateWithFlag(folderType, messageId, read)
    }

    /**
     * The receivers are registered and syncTask is started here, which onDestroy reverses. The
     * adapter is published to adapter, cachedAdapter and listAdapter before loader 0 is
     * initialized, because the loader callbacks call adapter.changeCursor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false

        meetingHelper = MeetingHelper(requireParent(), screenModel, accountStore)

        messagesChangeReceiver = MessagesChangedReceiver(this, this.folderType == 2).apply { register() }

        syncTask.start()

        mailboxInitReceiver = VoicemailNotifReceiver().apply { register() }

        meetingHelper = MeetingHelper(requireParent(), screenModel, accountStore)
        // Enables the notifier for this folder according to whether the parent window has focus at
        // creation time.
        notifier.setEnabled(this.folderType, requireParent().hasWindowFocus())
        adapter = MessageListAdapter(requireParent(), contactsHelper, meetingHelper, this.folderType == 2, this, notifier)
        cachedAdapter = adapter
        listAdapter = adapter
        // Initializes loader 0 only while attached. initLoader reuses an existing loader with id 0
        // instead of creating a new one.
        if (isAdded) LoaderManager.getInstance(this).initLoader(0, null, this)

        callHelper = get { parametersOf(requireParent()) }
        messagesHelper = get { parametersOf(requireParent()) }
    }

    /**
     * The header is the report title if the pressed row has a delivery_report_text view, else the
     * name_label text if present, else the reminder title. Menu info that is not from an adapter
     * gets no header and no items.
     */
    final override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, view, menuInfo)

        LOG.debug("onCreateContextMenu")

        val info = menuInfo as? AdapterView.AdapterContextMenuInfo
        if (null != info) {

            val caller = info.targetView.findViewById<TextView>(R.id.name_label)

            val isMenuForReport = info.targetView.findViewById<TextView>(R.id.delivery_report_text) != null
            if (isMenuForReport) {
                menu.setHeaderTitle(getString(R.string.menu_report_title))
            } else if (null != caller) {
                menu.setHeaderTitle(caller.text)
            } else {
                menu.setHeaderTitle(getString(R.string.menu_reminder_title))
            }

            addMenuItems(menu, info, isMenuForReport)
        }
    }

    /**
     * Ignores id and args. Each loader is a new MessageCursorLoader given the
     * typeSelectionListener current at creation, so a listener set later takes effect at the next
     * restart.
     */
    final override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        LOG.log("onCreateLoader $id", 4)
        return MessageCursorLoader(requireContext(), this, typeSelectionListener)
    }

    /**
     * Adds the footer before onViewCreated sets the adapter, because older platform ListViews
     * require footers to be added before setAdapter. The footer's loading text is hidden and the
     * footer is not selectable. Registering the list makes long presses reach onCreateContextMenu.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.vm_list_content, container, false)
        val footerView = inflater.inflate(R.layout.call_list_loading, null)
        footerView.findViewById<View>(R.id.loadingTextView).visibility = View.GONE

        val lv = view.findViewById<ListView>(android.R.id.list)
        lv.addFooterView(footerView, null, false)
        lv.divider = null
        registerForContextMenu(lv)
        return view
    }

    /**
     * The player is stopped only while playing, then released together with the speaker
     * controller. Neither is released when the adapter has no player.
     */
    override fun onDestroy() {
        messagesChangeReceiver.unregister()
        syncTask.stop()
        mailboxInitReceiver.unregister()
        cachedAdapter?.let { adapter ->
            adapter.player?.let { player ->
                VoicemailPlayer.LOG.debug("onDestroy releasing player ${player.mediaPlayer}")
                if (player.isPlaying) player.mediaPlayer.stop()
                player.release()
                adapter.speakerController.release()
            }
        }
        syncRunner.stop()
        super.onDestroy()
    }

    /**
     * Gives the adapter a null cursor so it stops holding the loader's cursor once the loader
     * resets.
     */
    final override fun onLoaderReset(cr: Loader<Cursor>) {
        LOG.log("onLoaderReset ${cr.id}", 4)
        adapter.changeCursor(null)
    }

    /**
     * Closes the notifier's cursor before anything else. When the feature is enabled, it sets the
     * visibility flag and restarts the loader. On small screens with the init container visible,
     * the swipe distance is halved, so an end offset of 200 px gives 100 px. super.onResume runs
     * last.
     */
    override fun onResume() {
        LOG.debug("onResume")

        notifier.closeCursor()
        LOG.debug("Closing existing cursor before screen is refreshed")

        if (loginState.isFeatureEnabled()) {
            val values = screenModel.toContentValues()
            notifier.setVisible(folderType, applyContentValues(values))
            if (isAdded) LoaderManager.getInstance(this).restartLoader(0, null, this)
        }

        updateInitVmVisibility()

        if ((activity != null && DeviceUtils.isSmallScreen(activity!!)) && initVMContainer.visibility == View.VISIBLE) {
            swipeRefresh.setDistanceToTriggerSync(swipeRefresh.progressViewEndOffset / 2)
        } else {
            swipeRefresh.setDistanceToTriggerSync(swipeRefresh.progressViewEndOffset)
        }

        super.onResume()
    }

    /**
     * Saves trashAllowed so onViewCreated can restore it after recreation.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("trash allowed", trashAllowed)
    }

    /**
     * Rebinds playback before super.onStart. onStop interrupts playback after super.onStop.
     */
    final override fun onStart() {
        cachedAdapter?.rebindPlayback()
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()

        cachedAdapter?.interruptPlayback()
    }

    /**
     * Sets hasInitVm before updateInitVmVisibility so the container can show. The call button
     * stays visible if calling is allowed or enabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasInitVm = true
        initVmCallButton.setOnClickListener(ClickActionListener(this, 20))
        progressDialog = InitProgressDialog()

        syncRunner.start()

        updateInitVmVisibility()

        val callVmButton = initVmCallButton
        if (null != callVmButton) {
            val allowCall = settings.isCallingAllowed() || settings.isCallingEnabled()
            if (allowCall) {
                LOG.log("Calling allowed - showing call voicemail button", 4)
            } else {
                LOG.log("Calling not allowed - hiding call voicemail button", 4)
            }
            callVmButton.visibility = if (allowCall) View.VISIBLE else View.GONE
        }

        val emptyText = getString(R.string.list_no_items)
        emptyView?.text = emptyText
        listView.emptyView = emptyView
        listView.adapter = listAdapter

        // Hides the list behind the progress view until the first onLoadFinished reveals it.
        setListVisible(false, false)

        if (null != savedInstanceState) {
            trashAllowed = savedInstanceState.getBoolean("trash allowed", false)
        }
    }

    /**
     * Only changes the empty view's text; the list shows the empty view on its own when the
     * adapter has no rows.
     */
    final override fun setEmptyText(text: CharSequence) {
        emptyView?.text = text
    }

    /**
     * Both a refresh request and a swipe restart the same loader.
     */
    final override fun onRefreshRequested() {
        reloadCursor()
    }

    final override fun onRefreshSwipe() {
        reloadCursor()
    }

    /**
     * The early return keeps animations from restarting when the state is unchanged. When
     * animating, one container fades out while the other fades in. Otherwise any running animation
     * is cleared, so a stale fade cannot override the final visibility. Null containers are
     * skipped.
     */
    private fun setListVisible(visible: Boolean, animate: Boolean) {
        if (listShown == visible) return

        listShown = visible

        if (visible) {
            if (animate) {
                progressContainer?.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out))
                listContainer?.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))
            } else {
                progressContainer?.clearAnimation()
                listContainer?.clearAnimation()
            }
            progressContainer?.visibility = View.GONE
            listContainer?.visibility = View.VISIBLE
        } else {
            if (animate) {
                progressContainer?.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))
                listContainer?.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out))
            } else {
                progressContainer?.clearAnimation()
                listContainer?.clearAnimation()
            }
            progressContainer?.visibility = View.VISIBLE
            listContainer?.visibility = View.GONE
        }
    }

    /**
     * restartLoader discards loader 0 and builds a new one through onCreateLoader. Nothing happens
     * while the fragment is detached.
     */
    private fun reloadCursor() {
        if (isAdded) LoaderManager.getInstance(this).restartLoader(0, null, this)
    }

    /**
     * Updates the init container only while resumed. Broadcasts that arrive at other times are
     * covered because onResume recomputes the visibility itself.
     */
    inner class VoicemailNotifReceiver : ActionBroadcastReceiver("com.example.app.VOICEMAIL_NOTIF_BROADCAST") {
        override fun onReceive(context: Context?, intent: Intent) {
            if (isResumed) {
                updateInitVmVisibility()
            }
        }
    }

    companion object {
        @JvmField val LOG = Logger(MessageListFragment::class.java)
    }

    /**
     * Receives the row count of each non-null cursor delivered to onLoadFinished.
     */
    interface CountListener {
        fun onCountChanged(count: Int)
    }
}
