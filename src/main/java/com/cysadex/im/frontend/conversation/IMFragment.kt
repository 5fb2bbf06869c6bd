/*
 * Shows one chat conversation as a scrolling message list and drives the toolbar, the message
 * context menu and the TextSender fragment beside it. A conversation loader feeds its cursor into
 * the ChatMessageAdapter; for a single non-group address, a contact loader fills the toolbar name
 * and contact id and then triggers a presence refresh. IMActivity sets the recipient fields and
 * loaderArgs and then calls applyRecipients and refreshDisplay, while onActivityCreated reads the
 * conversation ids straight from that activity. Message and conversation actions go out as intents
 * to AppService, and content observers registered in onResume and removed in onPause keep presence
 * and group state current. Sending is allowed only when three flags all hold, and the result is
 * pushed into TextSender.
 */
package com.cysadex.im.frontend.conversation

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.format.DateUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.im.IMProvider
import com.cysadex.im.frontend.IMNewActivity
import com.cysadex.im.frontend.textsender.TextSender
import java.util.Collections
import kotlinx.coroutines.launch
import max.ActivityHost
import max.BaseListFragment
import max.ClickActionDispatcher
import max.ChatAddressFormatter
import max.ChatMenuActions
import max.ChatMenuHost
import max.ChatMessageAdapter
import max.ChatModelHolder
import max.ContactInfo
import max.ContactLoader
import max.ContactsStateMonitor
import max.ConversationLoader
import max.ConversationObserver
import max.ConversationRepository
import max.ConversationSource
import max.ConversationSummaryType
import max.ExportTaskCoroutine
import max.FeatureConfig
import max.FeatureService
import max.FragmentUtils
import max.IImContactsStateObserver
import max.IImPresenceStateObserver
import max.IMProcessor
import max.ImHelper
import max.ImSettings
import max.Logger2 as Logger
import max.MessageAnalytics
import max.NumberHelper
import max.PresenceRepository
import max.RecipientNameFormatter
import max.PresenceState
import max.PresenceStateMonitor
import max.PresenterHelper
import max.Recipient
import max.ResultCode
import max.SendEnabledListener
import max.SendMenuProvider
import max.SendResult
import max.SettingsStore
import max.StringResources
import max.UsageTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The send switch arrives through SendEnabledListener. The two observer interfaces supply
 * onContactsUpdated and onPresenceUpdated, which restart the contact loader and refresh presence.
 */
class IMFragment : BaseListFragment(), SendEnabledListener, IImContactsStateObserver, IImPresenceStateObserver {
    /**
     * Feature switches: group chat and advanced messaging gate group detection, picker
     * retargeting, forward and resend.
     */
    private val chatModel: ImSettings by inject()
    private val conversationSource: ConversationSource by inject()
    private val presenceRepository: PresenceRepository by inject()
    private val settingsStore: SettingsStore by inject()
    private val usageTracker: UsageTracker by inject()
    val menuActions: ChatMenuActions by inject()
    private val presenterHelper: PresenterHelper by inject()
    private val chatStateStore: FeatureConfig by inject()

    /**
     * Scoped to this fragment through Koin's viewModel delegate. Here it is used only to turn a
     * message type into the category string sent with analytics events.
     */
    private val formatterProvider: ConversationRepository by viewModel()
    /**
     * Both monitors are built lazily with this fragment as a Koin parameter, so the first access
     * in onCreate creates them. They are started in onCreate and stopped in onDestroy.
     */
    private val contactsMonitor: ContactsStateMonitor by inject { parametersOf(this) }
    private val presenceMonitor: PresenceStateMonitor by inject { parametersOf(this, 5L) }

    @JvmField
    val emptyIds = emptyArray<String>()
    /**
     * Resolved in onCreate from Koin, with the hosting activity as its parameter.
     */
    private lateinit var settings: FeatureService
    /**
     * Created in onAttach, so it exists from attach onward; each attach replaces it with a fresh
     * adapter.
     */
    lateinit var adapter: ChatMessageAdapter
        private set
    /**
     * The hosting activity, captured in onCreate. Code casts it to Context for the content
     * resolver and to IMActivity for the conversation ids.
     */
    private lateinit var context: ActivityHost
    /**
     * Found in onActivityCreated. updateSendEnabled checks whether it is initialized, because
     * setSendEnabled, applyRecipients or refreshDisplay can run earlier.
     */
    private lateinit var textSender: TextSender
    /**
     * Carries the "remote jids" and "conversation ids" arrays that both loaders read; while it is
     * null, startLoaders starts nothing.
     */
    var arguments2: Bundle? = null
    var imHelper: ImHelper? = null
    /**
     * Filled in onActivityCreated; its first element decides whether this is a group conversation,
     * and reading it before then throws.
     */
    lateinit var conversationIds: Array<String>
    /**
     * Set true in onCreate and recomputed by applyRecipients; it is one of the three inputs to
     * updateSendEnabled.
     */
    private var canSend = false
    /**
     * Gates both the presence lookup in updatePresence and sending in updateSendEnabled.
     */
    var presenceEnabled = false
    /**
     * Non-null only when exactly one remote address was given; it is the address whose presence is
     * looked up.
     */
    var remoteAddress: String? = null
    private lateinit var chatModelHolder: ChatModelHolder
    /**
     * Both observers are registered in onResume and unregistered in onPause and onDetach.
     */
    private var presenceObserver: ContentObserver? = null
    private var groupObserver: ConversationObserver? = null
    private var toolbar: MaxToolbar? = null
    private var contactNameView: TextView? = null
    private var presenceStatusView: TextView? = null
    private var presenceIconView: ImageView? = null
    /**
     * Comes from the contact loader; the presence observer refreshes nothing until it is known.
     */
    private var contactId: String? = null
    /**
     * Reset in each onStart and set once a contact result is applied.
     */
    private var contactDetailsLoaded = false
    /**
     * Taken from the summary type IMActivity passes in. This is separate from isGroupConversation,
     * which looks at the conversation id.
     */
    var isGroupChat = false
    /**
     * Cancelled before a new export starts and again in onDestroy.
     */
    private var exportTask: ExportTaskCoroutine? = null
    /**
     * True only once the contact loader has been started, so onContactsUpdated never restarts a
     * loader that was never created.
     */
    private var contactLoaderStarted = false
    /**
     * Last value from setSendEnabled, true until the first call.
     */
    private var sendEnabledFlag = true

    private val conversationLoaderCallbacks: LoaderManager.LoaderCallbacks<Cursor> =
        object : LoaderManager.LoaderCallbacks<Cursor> {
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
                // All ids become one comma-joined path segment; for example, ids a and b append
                // "a,b" to the messages URI. Either !! throws if the bundle or its array is
                // missing.
                val joinedIds = args!!.getStringArray("conversation ids")!!.joinToString(",")
                val conversationUri = Uri.withAppendedPath(IMProvider.CONVERSATION_MESSAGES_URI, joinedIds)
                // Addresses are redacted before they reach the log.
                log.write("onCreateLoader $id " + ChatAddressFormatter.redact(conversationUri.toString()), 4)
                // The group flag is computed from conversationIds, which onActivityCreated fills
                // before onStart starts this loader.
                return ConversationLoader(context, conversationUri, isGroupConversation())
            }

            override fun onLoadFinished(cr: Loader<Cursor>, c: Cursor?) {
                // A null cursor leaves the adapter showing whatever it already had.
                if (c == null) {
                    log.write("onLoadFinished with null cursor", 4)
                    return
                }
                log.write("onLoadFinished with " + cr.id + " size " + c.count, 4)

                // Reapplied on every load so the list stays anchored at the newest message.
                listView.setStackFromBottom(true)

                // Point the text sender's picker at the conversation of the last message
                if (chatModel.isAdvancedMessagingEnabled()) {
                    // The cursor is about to be moved to the last row; its position is restored
                    // before the adapter receives it.
                    val initialPosition = c.position

                    c.moveToLast()
                    // On an empty cursor moveToLast leaves the position at -1, so nothing is read.
                    // Rows whose column 6 holds 1 are skipped as well.
                    if (c.position != -1 && c.getInt(6) != 1) {
                        val address = c.getString(9)
                        val sender = textSender
                        // Retargets only when the picker is on, this address is not already a
                        // picker address, and the user has not picked a recipient by hand.
                        if (sender.chatSettings.isPickerEnabled() &&
                            !sender.chatSettings.isPickerAddress(address) &&
                            !sender.userChangedRecipient
                        ) {
                            TextSender.log.write("Set picker to: " + ChatAddressFormatter.redact(address), 4)
                            // Exactly one recipient is built, through the phone-number factory if
                            // NumberHelper accepts the address and the IM-address factory
                            // otherwise.
                            sender.recipients = arrayOf(
                                if (NumberHelper.isPhoneNumber(address)) Recipient.fromPhoneNumber(null, address)
                                else Recipient.fromImAddress(null, address)
                            )
                            sender.textBox.isFocusableInTouchMode = true
                            sender.textBox.isFocusable = true
                            // The recipient list is set first, because the current recipient and
                            // the chat-state updater are both derived from it before the views and
                            // send state are redrawn.
                            sender.recipient = sender.recipients.first()
                            sender.chatStateUpdater.setRecipients(sender.recipients, address)
                            sender.refreshRecipientViews()
                            sender.refreshSendState()
                        }
                    }
                    // Puts the position back so the adapter starts from where the loader left the
                    // cursor.
                    c.moveToPosition(initialPosition)
                }

                // Accessibility changes only on a transition: a non-empty list becomes important
                // for accessibility, an empty one is hidden, and any other setting is left alone.
                if (c.count > 0 && listView.importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_NO) {
                    listView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else if (c.count == 0 && listView.importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_YES) {
                    listView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }

                // The adapter now reads this cursor until the next load or a reset.
                adapter.setCursor(c)
            }

            override fun onLoaderReset(cr: Loader<Cursor>) {
                log.write("onLoaderReset " + cr.id, 4)
                // After a reset the loader's cursor must no longer be read, so the adapter is
                // cleared.
                adapter.setCursor(null)
            }
        }

    private val contactLoaderCallbacks: LoaderManager.LoaderCallbacks<ContactInfo> =
        object : LoaderManager.LoaderCallbacks<ContactInfo> {
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<ContactInfo> {
                log.write("onCreateLoader $id", 4)
                // Only the first remote address is looked up; startLoaders starts this loader only
                // when there is exactly one.
                val remoteAddresses = args!!.getStringArray("remote jids")
                return ContactLoader(
                    context, chatModel,
                    remoteAddresses!!.first()
                )
            }

            override fun onLoadFinished(cr: Loader<ContactInfo>, rp: ContactInfo?) {
                log.write("onLoadFinished " + cr.id, 4)

                // Check we still have an activity
                val activity = activity
                if (rp == null) {
                    log.write("No contact result", 5)
                } else if (activity == null) {
                    log.write("No longer attached to activity", 5)
                } else {
                    log.write("onLoadFinished, dispName: " + ChatAddressFormatter.redact(rp.displayName) + ", contactID:" + rp.contactId, 4)
                    // contactNameView is set in onCreateView, so this relies on the view existing
                    // when the result arrives.
                    contactNameView!!.text = rp.displayName
                    contactId = rp.contactId
                    contactDetailsLoaded = true
                    // Rebuilds the options menu now that contactDetailsLoaded is true.
                    activity.invalidateOptionsMenu()
                    updatePresence()
                }
            }

            override fun onLoaderReset(cr: Loader<ContactInfo>) {
                log.write("onLoaderReset " + cr.id, 4)
            }
        }

    /**
     * Stores the caller's switch and recomputes sending from all three flags.
     */
    override fun setSendEnabled(enabled: Boolean) {
        sendEnabledFlag = enabled
        updateSendEnabled()
    }

    /**
     * The summary type follows isGroupConversation, not isGroupChat.
     */
    override val chatType: ConversationSummaryType
        get() = if (isGroupConversation()) ConversationSummaryType.CHAT_GROUP_CONVERSATION else ConversationSummaryType.CHAT_CONVERSATION

    override fun addMenuProvider(menuHost: ChatMenuHost) {
        // Tied to the view lifecycle, the send menu provider is active only while the fragment is
        // resumed.
        menuHost.addMenuProvider(SendMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Start loaders for this fragment.
     */
    private fun startLoaders() {
        // initLoader reuses a loader that already exists under the same id, so repeated calls from
        // onStart and refreshDisplay keep the existing loaders instead of starting new ones.
        arguments2?.let {
            val remoteAddresses = it.getStringArray("remote jids")
            // Only a one-to-one chat has a contact to look up; group conversations skip the
            // contact loader.
            if (remoteAddresses!!.size == 1 && !isGroupConversation()) {
                loaderManager.initLoader(
                    LOADER_CONTACT_DETAILS,
                    it,
                    contactLoaderCallbacks
                )
                contactLoaderStarted = true
            }
            loaderManager.initLoader(LOADER_CONVERSATION_DETAILS, arguments2, conversationLoaderCallbacks)
        }
        // Runs even when no arguments are set, so the menu is always rebuilt.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * @return True if the conversation ID is of a group conversation
     */
    fun isGroupConversation(): Boolean {
        // Both conditions are required: with group chat switched off, even a group-style id counts
        // as one-to-one.
        return (chatModel.isGroupChatEnabled()
                && ConversationSource.isGroupConversationId(conversationIds.first()))
    }

    fun exportConversation(conversationIds: Array<String>) {
        log.userAction("Export conversation")

        // Stop any existing task
        exportTask?.cancel()
        val hostContext: Context = context
        val contentResolver = hostContext.contentResolver
        val task = ExportTaskCoroutine(hostContext, conversationIds, contentResolver)
        // The export runs in the task's own coroutine scope; keeping the task lets onDestroy
        // cancel it.
        task.scope.launch { task.export() }
        exportTask = task
    }

    fun updateExportMenu(menu: Menu) {
        val exportChat = menu.findItem(R.id.chat_export_history)
        // A value of 0 from the overrides means no replacement, so the default title stays.
        val overrides = StringResources.overrides
        var title = R.string.menu_export_chat_history
        if (overrides != null) {
            // A branded replacement for the title, if one is configured
            val override = overrides.get(R.string.menu_export_chat_history)
            if (override != 0) {
                title = override
            }
        }
        exportChat.setTitle(title)
        exportChat.isVisible = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the host is not an IMActivity or if any id is null.
        conversationIds = (context as? IMActivity)!!.conversationIds.requireNoNulls()
        // Normal transcript mode scrolls to new items only when the last item is already visible.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL)
        listView.setStackFromBottom(true)

        // TextSender must sit in R.id.textChat, or the cast throws.
        textSender = requireFragmentManager().findFragmentById(R.id.textChat) as TextSender

        // Group chats start with sending off, the presence icon and status hidden, and a smaller
        // name text.
        if (isGroupConversation() || isGroupChat) {
            textSender.setSendingEnabled(false)
            presenceIconView!!.visibility = View.GONE
            presenceStatusView?.visibility = View.GONE
            contactNameView!!.textSize = 16f
        }
        val leftConversationText = requireActivity().findViewById<TextView>(R.id.leftConversationText)
        val conversationId = conversationIds.first()
        // A group the user no longer belongs to shows the left-conversation text. The sender is
        // made invisible rather than gone, so the layout keeps its space.
        if (isGroupConversation() && !conversationSource.isParticipant(conversationId)) {
            leftConversationText.visibility = View.VISIBLE
            textSender.requireView().visibility = View.INVISIBLE
        } else {
            leftConversationText.visibility = View.INVISIBLE
            textSender.requireView().visibility = View.VISIBLE
        }
    }

    /**
     * Any OK result finishes the activity, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        log.debug("onAttach: $activity")
        adapter = ChatMessageAdapter(activity)
        listAdapter = adapter
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Returns false when the fragment is no longer alive, so no action runs against a detached
        // fragment.
        if (!FragmentUtils.isAlive(this)) {
            return false
        }
        // The menu info gives the list row, and the adapter's item at that row is the cursor
        // positioned on it.
        val info = item.menuInfo as AdapterView.AdapterContextMenuInfo
        val cursor = adapter.getItem(info.position) as Cursor
        val id = item.itemId
        if (id == R.id.chats_context_delete) {
            val messageId = cursor.getLong(0)
            log.userAction("Delete message with ID $messageId")

            val type = cursor.getInt(6)
            // Only rows of type 4 pass their message id as the file transfer id; every other type
            // sends 0.
            val attachmentId = if (type == 4) messageId else 0L
            // The category sent with the event depends on the message type and both group flags.
            analytics.tracker.track("User - IM - Delete message", Collections.singletonMap("Type", formatterProvider.messageCategory(type, isGroupConversation(), isGroupChat).toString()))
            usageTracker.record("IM delete message")

            val deleteIntent = Intent(activity, AppService::class.java)
            deleteIntent.action = "com.cysadex.cp.SonicNet_724.im.DELETE_MESSAGE"
            deleteIntent.putExtra("message id", messageId)
            deleteIntent.putExtra("file transfer id", attachmentId)
            // Column 9 of the row is sent as the conversation id.
            deleteIntent.putExtra("conversation id", cursor.getString(9))
            requireActivity().startService(deleteIntent)
            return true
        } else if (id == R.id.chat_context_forward) {
            log.userAction("Forward message")

            val type = cursor.getInt(6)
            analytics.tracker.track("User - IM - Forward message", Collections.singletonMap("Type", formatterProvider.messageCategory(type, isGroupConversation(), isGroupChat).toString()))

            // Column 1 supplies the text that prefills the new-message screen.
            val text = cursor.getString(1)
            val forwardIntent = Intent(activity, IMNewActivity::class.java)
            forwardIntent.putExtra(Intent.EXTRA_TEXT, text)
            requireActivity().startActivity(forwardIntent)
            return true
        } else if (id == R.id.chat_context_copy) {
            // Copy message text
            val clip = ClipData.newPlainText(null, cursor.getString(1))
            // The clipboard service is resolved through Koin.
            get<ClipboardManager>().setPrimaryClip(clip)
            log.userAction("Copy message")

            val type = cursor.getInt(6)
            analytics.tracker.track("User - IM - Copy message", Collections.singletonMap("Type", formatterProvider.messageCategory(type, isGroupConversation(), isGroupChat).toString()))
            usageTracker.record("IM copy message")
            return true
        } else if (id == R.id.chat_context_resend) {
            log.userAction("Resend message")

            val messageId = cursor.getLong(0)
            val conversationId = cursor.getString(9)
            val message = cursor.getString(1)
            var attachmentSize = 0L
            var mediaType = ResultCode.NONE
            val messageType = cursor.getInt(6)
            val contentResolver = (context as Context).contentResolver
            // Looks up the message's attachment rows; use closes the cursor, and a null result
            // leaves size 0 and media type NONE.
            contentResolver.query(
                ContentUris.withAppendedId(IMProvider.MESSAGE_ATTACHMENTS_URI, messageId),
                arrayOf("_id", "mime_type"), null, null, null
            ).use { details ->
                if (details != null && details.moveToFirst()) {
                    // Only the first attachment row counts toward the size and media type.
                    val attachmentId = details.getLong(0)
                    val uri = ContentUris.withAppendedId(
                        IMProvider.ATTACHMENTS_URI,
                        attachmentId
                    )
                    attachmentSize = IMProcessor.fileSize(context, uri)
                    var type = ResultCode.NONE
                    val mimeType = details.getString(1)
                    if (mimeType != null) {
                        // The type is chosen from the MIME prefix: for example "image/png" gives
                        // IMAGE and "application/pdf" gives UNKNOWN, while a null MIME type stays
                        // NONE.
                        type =
                            if (mimeType.startsWith("video/")) ResultCode.VIDEO else if (mimeType.startsWith(
                                    "audio/"
                                )
                            ) ResultCode.AUDIO else if (mimeType.startsWith("image/")) ResultCode.IMAGE else ResultCode.UNKNOWN
                    }
                    mediaType = type
                }
            }
            // Results are delivered on the main thread, so the callback runs on the UI thread.
            val uiHandler = Handler(Looper.getMainLooper())
            val resendReceiver: ResultReceiver =
                object : ResultReceiver(uiHandler) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        // The result code is used as an index into SendResult's values; a code
                        // outside that range throws.
                        val result = SendResult.values()[resultCode]
                        if (!result.isSuccess()) {
                            // The reported size is text length plus attachment bytes; for example,
                            // a 12-character message with a 2048-byte attachment reports 2060.
                            get<MessageAnalytics>().reportResendFailure(result, message.length + attachmentSize, mediaType)
                        }
                        analytics.tracker.track(
                            "User - IM - Resend message", mapOf(
                                "Type" to formatterProvider.messageCategory(messageType, isGroupConversation(), isGroupChat).toString(),
                                "Length" to message.length.toString(),
                                "Result" to result.outcome.label
                            )
                        )
                    }
                }
            val resendIntent = Intent(activity, AppService::class.java)
            resendIntent.action = "com.cysadex.cp.SonicNet_724.im.RESEND_MESSAGE"
            resendIntent.putExtra("message id", messageId)
            resendIntent.putExtra("conversation id", conversationId)
            // Whatever answers through this receiver triggers the failure report and analytics
            // above.
            resendIntent.putExtra("receiver", resendReceiver)
            requireActivity().startService(resendIntent)

            return true
        }
        // Item ids not handled above go to the base class.
        return super.onContextItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is captured once here and reused as the host for intents, loaders and
        // content-resolver access.
        context = requireActivity()
        canSend = true
        settings = get { parametersOf(context) }
        chatModelHolder = ChatModelHolder(context, chatStateStore, presenterHelper)

        // First access creates the monitors with this fragment as their parameter.
        contactsMonitor.start()
        presenceMonitor.start()

        // Mark the fragment as being retained. This means that onDestroy will not be called (but
        // onDetach will) when the device is rotated.
        retainInstance = true
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        view: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, view, menuInfo)
        // The !! throws if the menu info is not an adapter context menu info.
        val info = menuInfo as? AdapterView.AdapterContextMenuInfo
        val cursor = adapter.getItem(info!!.position) as Cursor

        // No context menu for rows of type 3
        if (cursor.getInt(6) == 3) return
        log.userAction("Show context menu for message")
        // Column 3's time is shown with both date and time as the menu header.
        val timestamp = cursor.getLong(3)
        menu.setHeaderTitle(DateUtils.formatDateTime(requireActivity(), timestamp, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE))
        requireActivity().menuInflater
            .inflate(R.menu.chat_message_context_menu, menu)
        // Forward is made visible only here, when advanced messaging is on; otherwise it keeps the
        // visibility the menu resource gives it.
        if (chatModel.isAdvancedMessagingEnabled()) {
            val forwardMenuItem = menu.findItem(R.id.chat_context_forward)
            forwardMenuItem?.isVisible = true
        }

        // Resend also needs column 8 of the row to be non-zero.
        if (chatModel.isAdvancedMessagingEnabled() && cursor.getInt(8) != 0) {
            val resendMenuItem = menu.findItem(R.id.chat_context_resend)
            resendMenuItem?.isVisible = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The view from super is ignored, and the layout is inflated without a parent.
        val root = inflater.inflate(R.layout.im_log, null)
        toolbar = root.findViewById(R.id.chat_fragment_toolbar)
        presenceStatusView = root.findViewById(R.id.toolbar_chat_presence_status)
        contactNameView = root.findViewById(R.id.toolbar_chat_contact_name)
        presenceIconView = root.findViewById(R.id.toolbar_chat_presence_icon)

        val activity = activity as AppCompatActivity
        // The toolbar becomes the action bar with its own title hidden, since contactNameView
        // shows the name.
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar!!.setBackNavigation()
        toolbar!!.setNavigationOnClickListener(ClickActionDispatcher(this, 7))
        return root
    }

    override fun onDestroy() {
        // Cancel any ongoing export task
        exportTask?.cancel()

        presenceMonitor.stop()
        contactsMonitor.stop()

        // Drops any pending work on the adapter's handler so nothing runs after destruction.
        adapter.uiHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * With the instance retained, this runs on rotation too. It unregisters both observers and
     * destroys both loaders, and destroying a loader that never started does nothing.
     */
    override fun onDetach() {
        log.debug("onDetach")
        if (presenceObserver != null) {
            (context as Context).contentResolver
                .unregisterContentObserver(presenceObserver!!)
        }
        if (groupObserver != null) {
            (context as Context).contentResolver
                .unregisterContentObserver(groupObserver!!)
        }
        loaderManager.destroyLoader(LOADER_CONTACT_DETAILS)
        loaderManager.destroyLoader(LOADER_CONVERSATION_DETAILS)
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()

        val conversationId = conversationIds.first()
        // Only one-to-one chats register a presence observer; it is unregistered and cleared so
        // onResume can make a new one.
        if (!isGroupConversation() && presenceObserver != null) {
            (context as Context).contentResolver
                .unregisterContentObserver(presenceObserver!!)
            presenceObserver = null
        }
        // The same test as isGroupConversation, written out inline.
        if (chatModel.isGroupChatEnabled()
            && ConversationSource.isGroupConversationId(conversationIds.first())
        ) {
            if (groupObserver != null) {
                (context as Context).contentResolver
                    .unregisterContentObserver(groupObserver!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Watch for presence changes of the contact in this conversation.
        if (!isGroupConversation()) {
            val handler = Handler(Looper.getMainLooper())
            // Changes are ignored until the contact loader has supplied a contact id.
            presenceObserver = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean) {
                    if (contactId != null) {
                        log.write("Presence info may have changed", 4)
                        updatePresence()
                    }
                }
            }
            val contentResolver = (context as Context).contentResolver
            // With notifyForDescendants set to true, changes under the observed URI also trigger
            // the observer.
            contentResolver.registerContentObserver(
                PresenceRepository.observerUri(conversationIds.first()),
                true, presenceObserver!!
            )
            // Called once right away so the current presence shows without waiting for a change.
            presenceObserver!!.onChange(false)
        }

        // Watch for changes to this group conversation.
        if (isGroupConversation()) {
            log.write("Register group conversation change listener for " + ChatAddressFormatter.redact(
                conversationIds.first()
            ), 4)
            // The group's own URI is its id appended to the group conversations URI.
            val groupUri =
                Uri.withAppendedPath(IMProvider.GROUP_CONVERSATIONS_URI, conversationIds.first())
            val handler = Handler(Looper.getMainLooper())
            groupObserver = ConversationObserver(this, handler)
            val contentResolver = (context as Context).contentResolver
            contentResolver.registerContentObserver(groupUri, true, groupObserver!!)
            // Called once right away so the current group state applies at once.
            groupObserver!!.onChange(false)
        }
        updateSendEnabled()

        // Acknowledge messages
        val ackIntent = Intent(context as Context, AppService::class.java)
        // Every resume acknowledges the messages of all of the conversation's ids.
        ackIntent.action = "com.cysadex.cp.SonicNet_724.im.ACK_CHATS"
        ackIntent.putExtra("conversation ids", conversationIds)
        (context as Context).startService(ackIntent)
    }

    override fun onStart() {
        super.onStart()
        // Cleared so the contact result delivered after this start marks the details loaded again.
        contactDetailsLoaded = false
        startLoaders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this registration a long press on a row would not open the message context menu.
        registerForContextMenu(listView)
    }

    fun updateSendEnabled() {
        // Calls before onActivityCreated do nothing; onResume applies the flags later.
        if (::textSender.isInitialized) {
            // All three must hold; for example, canSend and sendEnabledFlag true with
            // presenceEnabled false disables sending.
            val enabled = canSend && sendEnabledFlag && presenceEnabled
            textSender.setSendingEnabled(enabled)
        }
    }

    /**
     * Does nothing unless the fragment is attached, presence is enabled and a single remote
     * address is known. A null presence result leaves the status text and icon unchanged.
     */
    fun updatePresence() {
        if (activity != null) {
            if (presenceEnabled) {
                val address = remoteAddress
                if (address != null) {
                    log.write("Look up presence for address: " + ChatAddressFormatter.redact(address), 4)
                    val details = presenceRepository.presenceFor(remoteAddress)
                    if (details != null) {
                        presenceStatusView?.text = details.statusText
                        presenceIconView?.setImageResource(details.iconRes)
                    }
                }
            }
        } else {
            log.write("No fragment activity found", 5)
        }
    }

    override fun onContactsUpdated() {
        log.write("Contacts updated - restart loader? added:" + isAdded + " removing:" + isRemoving + " contactDetailsLoaderInitialized: " + contactLoaderStarted, 4)

        // Restarts only a contact loader that was started before, and only while the fragment is
        // added and not being removed.
        if (contactLoaderStarted && isAdded && !isRemoving) {
            loaderManager.restartLoader(
                LOADER_CONTACT_DETAILS,
                arguments2,
                contactLoaderCallbacks
            )
        }
    }

    override fun onPresenceUpdated() {
        updatePresence()
    }

    // What IMActivity tells the fragment about the conversation before it is shown.
    var summaryType: ConversationSummaryType? = null
    var editedJid: String? = null
    var hasJid = false
    /**
     * Only a single entry sets remoteAddress in applyRecipients; an empty array or several entries
     * leave it null.
     */
    var remoteJids: Array<String> = emptyArray()
    var firstRecipientIsSms = false
    var isJidActive = false

    /** The loaders' arguments: "remote jids" and "conversation ids". */
    var loaderArgs: Bundle?
        get() = arguments2
        set(value) {
            // Writes through to arguments2, the bundle both loaders read.
            arguments2 = value
        }

    /** Whether an address is signed in to chat, from its presence. */
    val jidStatusProvider = JidStatusProvider()

    inner class JidStatusProvider {
        // Returns null when the repository has no presence for the address.
        fun statusFor(jid: String?): JidStatus? = presenceRepository.presenceFor(jid)?.let { JidStatus(it.state) }
    }

    class JidStatus(val state: PresenceState) {
        /**
         * Offline, undefined and not-a-buddy count as inactive; any other state counts as active.
         */
        fun isActive(): Boolean = state != PresenceState.PRESENCE_OFFLINE && state != PresenceState.PRESENCE_UNDEFINED &&
            state != PresenceState.PRESENCE_NOT_A_BUDDY
    }

    /** The toolbar's title: the contact's or group's name. */
    val titleView: TextView
        get() = contactNameView!!

    /** A title is shown once the toolbar is there. */
    fun shouldShowTitle(): Boolean = contactNameView != null

    /** The names conversations are shown under. */
    fun conversationNames(): ConversationNames = ConversationNames()

    inner class ConversationNames {
        /** As the chat list names it: a group chat's subject, else the conversation's address (a room's own name). */
        fun nameFor(conversationId: String?): String =
            if (conversationId == null) "" else RecipientNameFormatter.DEFAULT.getDisplayName(conversationId)
    }

    /** Takes the recipients IMActivity set: the remote address for presence, and the group flag. */
    fun applyRecipients() {
        // For example, ["x"] gives "x", while [] or ["x","y"] give null, so presence lookups are
        // skipped.
        remoteAddress = if (remoteJids.size == 1) remoteJids[0] else null
        // Only the GROUP summary type marks a group chat.
        isGroupChat = summaryType == ConversationSummaryType.GROUP
        // Presence is shown for a one-to-one chat; an edited address that is not signed in can't be sent to.
        presenceEnabled = true
        // For example, with hasJid false sending is allowed; with hasJid true it needs
        // isJidActive.
        canSend = !hasJid || isJidActive
    }

    /** Shows the conversation: its presence and send state, and its messages. */
    fun refreshDisplay() {
        // Presence and send state refresh first. Loaders are started here only while the fragment
        // is resumed; otherwise onStart starts them.
        updatePresence()
        updateSendEnabled()
        if (isResumed) {
            startLoaders()
        }
    }

    /** Keeps the newest message in view after the user sends one. */
    fun messageListener(): TextSender.MessageListener = TextSender.MessageListener {
        // Selects index count - 1, the last row of the list.
        listView.setSelection(adapter.count - 1)
    }

    /**
     * Implementing KoinComponent lets these static helpers resolve dependencies with get.
     */
    companion object : KoinComponent {
        private val log = Logger(IMFragment::class.java)

        @JvmField
        val logger = log

        /**
         * Ids within this fragment's LoaderManager; they only need to differ from each other.
         */
        private const val LOADER_CONVERSATION_DETAILS = 0
        private const val LOADER_CONTACT_DETAILS = 1

        /**
         * Records usage, then asks AppService to delete every given conversation, marking that the
         * user was prompted.
         */
        fun deleteConversation(activity: Activity, conversationIds: Array<String>) {
            get<UsageTracker>().record("IM delete conversation")

            val intent = Intent(activity, AppService::class.java)
            intent.action = "com.cysadex.cp.SonicNet_724.im.DELETE_CONVERSATION"
            intent.putExtra("conversation ids", conversationIds)
            intent.putExtra("user prompted", true)
            activity.startService(intent)
        }

        /**
         * Records usage, then asks AppService to leave the single group conversation given.
         */
        fun leaveConversation(activity: Activity, conversationId: String) {
            get<UsageTracker>().record("IM leave conversation")

            val intent = Intent(activity, AppService::class.java)
            intent.action = "com.cysadex.cp.SonicNet_724.im.LEAVE_GROUP_CHAT"
            intent.putExtra("conversation id", conversationId)
            activity.startService(intent)
        }
    }
}
