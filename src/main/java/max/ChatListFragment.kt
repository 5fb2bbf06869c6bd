/*
 * Shows the user's IM conversations in a list fed by a cursor loader, and offers a
 * per-conversation context menu. onCreate builds the adapter and logout receiver.
 * onActivityCreated starts loader 0 and sets loaderStarted; before that, refreshConversations does
 * nothing. The loader callbacks drive the isLoading, hasLoaded and refreshPending flags:
 * onContactsUpdate either restarts the loader at once or defers the restart until onLoadFinished.
 * onCreateContextMenu shows group or one-to-one options for the pressed row, and
 * onContextItemSelected then acts on that row's conversation ids, mostly the first.
 */
package max

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.contacts.frontend.ContactDetailsActivity
import com.cysadex.im.IMProvider
import com.cysadex.im.frontend.IMAddParticipantsActivity
import com.cysadex.im.frontend.IMViewParticipantsActivity
import kotlinx.android.synthetic.main.chat_list.*
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The All Chats Fragment for chat.
 */
class ChatListFragment : BaseLifecycleFragment(), LoaderManager.LoaderCallbacks<Cursor>, ContactsUpdateListener {

    /* *********
     * Variables
     */

    private var hasLoaded: Boolean = false
    /**
     * True from onCreateLoader until onLoadFinished or onLoaderReset; onContactsUpdate reads it to
     * decide whether a restart must wait.
     */
    private var isLoading: Boolean = false
    /**
     * Set only while a load is running and cleared in onLoadFinished, so several contact updates
     * during one load cause just one extra restart.
     */
    private var refreshPending: Boolean = false

    /**
     * Cleared to null each time onCreateContextMenu runs; "Add participants" falls back to it for
     * non-group conversations.
     */
    private var selectedGroupId: String? = null
    /**
     * Set once initLoader has been called, so restartLoader is never reached before the loader
     * exists.
     */
    private var loaderStarted: Boolean = false

    /**
     * The provider is bound to the view lifecycle and is only active while that view is at least
     * RESUMED.
     */
    override fun setupMenu(menuHost: MenuHost) {
        menuHost.addMenuProvider(ChatMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Created in onCreate; updatePlaceholder, the loader callbacks and the menus all read it, so
     * none may run before onCreate.
     */
    lateinit var adapter: ConversationListAdapter

    /**
     * Registered in onCreate and unregistered in onDestroy, so its lifetime matches the fragment
     * instance.
     */
    private lateinit var imLogoutReceiver: ImLogoutReceiver

    // Exporting can take some time, so do it in the background
    var exportTask: ConversationExportTask? = null

    private val contactAddressMapper: ContactAddressMapper by inject()
    private val contactDetailsViewModel: ContactDetailsViewModel by inject()
    private val platformSettings: PlatformSettings by inject()
    private val contactNameResolver: RecipientNameFormatter by inject()
    private val chatSettings: ImHelper by inject()
    private val appDispatchers: AppDispatchers by inject()
    private val chatMenu: ChatMenuHelper by inject()

    /**
     * Koin resolves this lazily with this fragment and 5L as parameters; it is started in onCreate
     * and stopped in onDestroy.
     */
    private val imLifecycleHelper: ImLifecycleHelper by inject { parametersOf(this, 5L) }

    /* **********
     * Operations
     */

    fun refreshConversations() {
        // restartLoader on id 0 drops the current load and calls onCreateLoader again, which sets
        // isLoading back to true.
        LOG.log("Refresh list of IM conversations", 4)

        // Skipped before onActivityCreated has started the loader, and whenever the fragment has
        // no activity.
        if (loaderStarted && activity != null)
            LoaderManager.getInstance(this).restartLoader(0, null, this)
    }

    /**
     * There are three states: loaded with rows hides every placeholder view; loaded but empty
     * shows the image and the empty text; not yet loaded shows the spinner and the loading text.
     * It touches view widgets, so it is only called from onStart, onResume, or onLoadFinished when
     * the fragment is resumed.
     */
    fun updatePlaceholder() {
        if (hasLoaded && !adapter.isEmpty) {
            placeholderImage.visibility = View.GONE
            placeholderText.visibility = View.GONE
            loadingSpinner.visibility = View.GONE
        } else if (hasLoaded && adapter.isEmpty) {
            placeholderText.visibility = View.VISIBLE
            loadingSpinner.visibility = View.GONE

            placeholderImage.visibility = View.VISIBLE
            placeholderText.setText(R.string.chats_empty_text)
        } else {
            placeholderText.visibility = View.VISIBLE
            loadingSpinner.visibility = View.VISIBLE
            placeholderImage.visibility = View.GONE
            placeholderText.setText(R.string.loading_chats)
        }
    }

    /* ********************************
     * Implementation of ContactsUpdateListener
     */
    override fun onContactsUpdate() {
        // If contacts change twice during one load, the first sets refreshPending and the second
        // changes nothing more; one restart follows when the load finishes.
        LOG.log("onContactsUpdate", 4)
        // Make sure we are not already updating when contacts change.
        if (isLoading) {
            LOG.log("onContactsUpdate: Already refreshing chats - refresh after current load done", 4)

            // We want to refresh with the latest data, so make sure that happens
            // when the current load has completed.
            refreshPending = true
        } else {
            LOG.log("onContactsUpdate: Not currently refreshing chats - refresh chats immediately", 4)
            refreshConversations()
        }
    }

    /* **********************************
     * Fragment lifecycle
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Removes the separator lines between rows.
        requireListView().divider = null

        // initLoader reuses an existing loader 0 if there is one; otherwise it calls
        // onCreateLoader. The flag is set afterwards so that refreshes from here on can restart
        // it.
        LoaderManager.getInstance(this).initLoader(0, null, this@ChatListFragment)
        loaderStarted = true
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val caller = CallerType.CHAT_CONVERSATION_LIST

        // Returning false lets other handlers see the item when this fragment is not active.
        if (!isFragmentActive(this))
            return false

        // The cast assumes the menu came from the list registered in onViewCreated; position
        // indexes into the adapter.
        val menuInfo = item.menuInfo as AdapterView.AdapterContextMenuInfo
        val chatConvListItem = adapter.getItem(menuInfo.position) as ConversationListItem
        val convData = chatConvListItem.conversationData()
        val ids = convData.conversationIds()
        val count = chatConvListItem.count
        // Rows with a count below 1 go to the superclass, so the branches below may read ids[0].
        if (count < 1)
            return super.onContextItemSelected(item)
        var handled: Boolean

        when (item.itemId) {
            R.id.chats_context_mute_conversation -> {
                LOG.logUserAction("Mute conversation")
                // Muting acts only on the first conversation id; 1 mutes and 0 unmutes.
                contactNameResolver.setMuted(ids[0], 1)
                handled = true
            }
            R.id.chats_context_unmute_conversation -> {
                LOG.logUserAction("Unmute conversation")
                contactNameResolver.setMuted(ids[0], 0)
                handled = true
            }

            R.id.chats_context_view_contact -> {
                LOG.logUserAction("View contact")
                // The details screen opens only for a non-null, non-empty contact id; otherwise
                // the item is still reported as handled and nothing opens.
                val ctx = convData.contactId()
                val preventChat = convData.preventChat()
                val isGrp = convData is ConversationData.Group
                if (ctx != null) {
                    val context: Context = requireActivity()
                    val analyticsContext = contactAnalytics
                    if (ctx.isNotEmpty()) {
                        trackContactOpened(analyticsContext.tracker, ContactOrigin.MAX, caller)
                        val intent = Intent(context, ContactDetailsActivity::class.java)
                        // For group conversations, inhibit_click_handler is true; the prevent chat
                        // flag comes from the conversation data.
                        intent.putExtra("prevent chat", preventChat)
                        intent.putExtra("inhibit_click_handler", isGrp)
                        intent.putExtra("read only", false)
                        intent.putExtra("DisplayContactId", ctx)
                        // CLEAR_TOP brings an existing details activity to the front instead of
                        // stacking another copy.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context.startActivity(intent)
                    }
                }
                handled = true
            }

            R.id.chats_context_save_contact -> {
                LOG.logUserAction("Save contact")
                val address = convData.conversationIds()[0]
                // Saves the first conversation id as the new contact's address; -1 and null are
                // passed on unchanged.
                get<ContactsNavigator>().saveContact(requireActivity(), address, -1, null, caller)
                handled = true
            }

            R.id.chats_context_delete -> {
                LOG.logUserAction("Delete conversation maybe")

                // Use the custom deletion message for group chats.
                val messageId: Int
                // Group conversations get their own confirmation text; every other type uses the
                // one-to-one text.
                if (convData is ConversationData.Group) {
                    messageId = R.string.im_confirm_delete_group_conversation_dialog_text
                } else {
                    messageId = R.string.im_confirm_delete_conversation_dialog_text
                }
                // The last argument is the preference key for the "don't ask again" choice; the
                // listener receives all of the conversation's ids.
                DialogBuilder.newInstance(this,
                        R.string.menu_delete_conversation,
                        messageId,
                        R.string.im_confirm_delete_conversation_dialog_yes_button_text,
                        DeleteConversationListener(this, ids),
                        "com.cysadex.cp.SonicNet_724.DontAskDeleteConversation").show()

                handled = true
            }

            R.id.chats_context_export_history -> {
                LOG.logUserAction("Export conversation")

                // Stop any already running export first!
                exportTask?.cancel()

                // Start a new one
                val context: Context = requireActivity()
                // A new task replaces the cancelled one. It is kept in exportTask so that a later
                // export, or onDestroy, can cancel it.
                val exportTaskLocal = ConversationExportTask(context, ids, context.contentResolver)
                // The export runs in the task's own scope, not in this fragment's lifecycleScope.
                exportTaskLocal.scope.launch { exportTaskLocal.export() }
                exportTask = exportTaskLocal
                handled = true
            }

            R.id.chats_context_leave -> {
                LOG.logUserAction("Leave conversation maybe")
                // Leaving acts on the first id only, after the user confirms.
                val id = ids[0]
                DialogBuilder.newInstance(this,
                        R.string.menu_leave_conversation,
                        R.string.im_confirm_leave_conversation_dialog_text,
                        R.string.im_confirm_leave_conversation_dialog_yes_button_text,
                        LeaveConversationListener(this, id),
                        "com.cysadex.cp.SonicNet_724.DontAskLeaveConversation").show()

                handled = true
            }

            R.id.chats_context_add_participants -> {
                LOG.logUserAction("Add participants")
                // For example, if group IM is disabled, even a group id is replaced by
                // selectedGroupId, so the add screen gets no group conversation.
                var conversationId = ids[0]
                if (!chatSettings.isGroupImEnabled() || !RecipientNameFormatter.isGroupConversationId(conversationId)) {
                    // This isn't a group chat, so don't pass the conversation ID.
                    conversationId = selectedGroupId
                }
                val addIntent = Intent(this.activity, IMAddParticipantsActivity::class.java)
                addIntent.putExtra("conversation id", conversationId)
                activity?.startActivity(addIntent)
                handled = true
            }

            R.id.chats_context_view_participants -> {
                LOG.logUserAction("View participants")
                // Unlike "Add participants", this passes the first id unchanged, with no group
                // check.
                val conversationId = ids[0]
                val viewIntent = Intent(this.activity, IMViewParticipantsActivity::class.java)
                viewIntent.putExtra("conversation id", conversationId)
                activity?.startActivity(viewIntent)
                handled = true
            }

            R.id.chats_context_change_subject -> {
                LOG.logUserAction("Update subject")
                val conversationId = ids[0]
                // The current display name fills in the subject dialog, so the user edits the
                // existing subject.
                val displayName = contactNameResolver.getDisplayName(conversationId)
                val textInputDialog =
                        TextInputDialog.newInstance(
                                getString(R.string.set_subject_dialog_title),
                                getString(R.string.set_subject_dialog_hint),
                                displayName,
                                0,
                                false,
                                getString(R.string.im_group_chat_set_subject_dialog_confirm_button_text),
                                SubjectChangeListener(this, conversationId))
                textInputDialog.show(activity?.supportFragmentManager, "set_conversation_subject")

                handled = true
            }

            else -> handled = super.onContextItemSelected(item)
        }

        // True for every branch above; otherwise it is whatever the superclass returned.
        return handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter must exist before onActivityCreated starts the loader, because
        // onLoadFinished hands it the cursor.
        adapter = ConversationListAdapter(requireActivity(), contactAddressMapper, chatSettings)
        setListViewAdapter(adapter)
        imLifecycleHelper.start()

        // The instance is registered before it is stored; onDestroy unregisters it.
        val instance = ImLogoutReceiver(requireActivity())
        instance.register()
        imLogoutReceiver = instance

        analytics.logEvent("IM view conversations")
    }

    override fun onCreateContextMenu(menu: ContextMenu,
                                     v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)

        // Only the list that onViewCreated gave this id builds the conversation menu.
        if (v.id == R.id.current_chats_list_id) {
            requireActivity().menuInflater.inflate(R.menu.chat_tab_conversation_context_menu, menu)
            menu.hideIcon()

            val info = menuInfo as AdapterView.AdapterContextMenuInfo
            val conversation = adapter.getItem(info.position) as ConversationListItem

            // Reset for every menu, so a value from an earlier row never carries over.
            selectedGroupId = null

            val convData = conversation.conversationData()
            val ids = convData.conversationIds()

            val isGroupImEnabled = chatSettings.isGroupImEnabled()
            // The group layout needs group IM to be enabled and the first id to be a group id;
            // otherwise the row is handled as one-to-one.
            if (isGroupImEnabled && RecipientNameFormatter.isGroupConversationId(ids[0])) {
                val conversationId = ids[0]

                // Show a contact name on the context menu header, if there is one.
                val displayName = contactNameResolver.getDisplayName(conversationId)
                menu.setHeaderTitle(displayName)

                // Show/hide the group chat specific options.
                val group = convData as ConversationData.Group

                // Don't bother with the saving and viewing contacts, as this is a group chat.
                menu.findItem(R.id.chats_context_view_contact).isVisible = false
                menu.findItem(R.id.chats_context_save_contact).isVisible = false

                // Participant states 1 and 0 are the ones that can still act on the group.
                val participantState = group.participantState
                // For example, a state of 2 hides leave, subject, add participants, mute and
                // unmute, while view participants and export stay visible.
                val active = participantState == 1 || participantState == 0
                val isMuted = group.muteState != 0
                menu.findItem(R.id.chats_context_leave).isVisible = active
                menu.findItem(R.id.chats_context_change_subject).isVisible = active
                menu.findItem(R.id.chats_context_add_participants).isVisible = active

                if (active) {
                    // Group is active so they can mute or unmute the conversation.
                    menu.findItem(R.id.chats_context_mute_conversation).isVisible = !isMuted
                    menu.findItem(R.id.chats_context_unmute_conversation).isVisible = isMuted
                } else {
                    // The participant can't act on this group any more, so hide the mute options.
                    menu.findItem(R.id.chats_context_mute_conversation).isVisible = false
                    menu.findItem(R.id.chats_context_unmute_conversation).isVisible = false
                }

                // The id and subject pass through ChatAddressFormatter before they are logged.
                LOG.logUserAction("Show context menu for group chat: " +
                        ChatAddressFormatter.format(conversationId) +
                        ",subject: " +
                        ChatAddressFormatter.format(displayName))
            } else {
                // The rest of the menu is set up once the contact details have been resolved.
                val conversationId = ids[0]
                // Values are taken from the row before launching, and the coroutine then edits the
                // menu that was passed in.
                val participants = conversation.participants()
                // For example, with multiple contacts the header shows the participants joined
                // with ", ", and "Save contact" is hidden.
                val isMultipleContacts =
                        convData.summaryType() == ConversationSummaryType.ONE_TO_ONE_WITH_MULTIPLE_CONTACTS
                val contactId = convData.contactId()
                val hasContact = contactId != null
                var displayName: String? = null
                var showContactOptions = false

                lifecycleScope.launch {
                    displayName = if (isMultipleContacts) {
                        participants.joinToString()
                    } else {
                        contactNameResolver.getDisplayName(conversationId)
                    }
                    if (!displayName.isNullOrEmpty()) {
                        menu.setHeaderTitle(displayName)
                    }

                    // With a non-empty contact id, "View contact" shows and "Save contact" hides;
                    // with a null id on a single-contact row, the reverse.
                    showContactOptions = hasContact && !contactId.isNullOrEmpty()
                    menu.findItem(R.id.chats_context_view_contact).isVisible = showContactOptions
                    menu.findItem(R.id.chats_context_save_contact).isVisible =
                            !showContactOptions && !isMultipleContacts

                    // Remove any group chat options
                    menu.findItem(R.id.chats_context_leave).isVisible = false
                    menu.findItem(R.id.chats_context_add_participants).isVisible = false
                    menu.findItem(R.id.chats_context_view_participants).isVisible = false
                    menu.findItem(R.id.chats_context_change_subject).isVisible = false
                }
            }
            // Export is offered on every conversation, group or not.
            menu.findItem(R.id.chats_context_export_history).isVisible = true
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        LOG.log("onCreateLoader $id", 4)

        // Marks a load as running; onLoadFinished or onLoaderReset clears it.
        isLoading = true

        // The last argument is true only until the first load has finished.
        return ConversationLoader(requireActivity(), IMProvider.CONVERSATIONS_URI, ConversationColumns.PROJECTION, !hasLoaded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached here; the fragment framework adds it to the container.
        return inflater.inflate(R.layout.chat_list, container, false)
    }

    override fun onDestroy() {
        // Undoes what onCreate set up: the receiver, the lifecycle helper, any running export, and
        // any pending messages in the adapter's handler.
        imLogoutReceiver.unregister()
        imLifecycleHelper.stop()

        exportTask?.cancel()
        // A null token removes every pending callback and message in that handler.
        adapter.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        LOG.log("onLoadFinished ${loader.id} size ${data?.count}", 4)
        // hasLoaded stays true from now on, so the placeholder never goes back to the loading
        // state.
        isLoading = false

        hasLoaded = true

        adapter.changeCursor(data)

        // If the fragment is not resumed, onResume refreshes the placeholder later.
        if (isResumed) updatePlaceholder()

        // A null cursor is reported as a count of 0 for the chats tab.
        get<MessageRepository>().setItemCount(DialerTab.CHATS, data?.count ?: 0)

        // The flag is cleared before restarting, so a contact update during the new load can set
        // it again.
        if (refreshPending) {
            refreshPending = false

            refreshConversations()
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        LOG.log("onLoaderReset ${loader.id}", 4)

        // Drops the cursor without touching hasLoaded; the placeholder keeps its loaded state.
        isLoading = false

        adapter.changeCursor(null)
    }

    override fun onResume() {
        super.onResume()
        updatePlaceholder()
    }

    override fun onStart() {
        super.onStart()

        // Sets the content description for accessibility services.
        requireListView().contentDescription = getString(R.string.chat_list_view_contdesc)
        updatePlaceholder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id set next must equal the one onCreateContextMenu checks, or no conversation menu
        // is built.
        registerForContextMenu(requireListView())
        requireListView().id = R.id.current_chats_list_id
    }

    override fun onConversationSelected(position: Int) {
        // Uses the tapped row's conversation data; selection works on the first id, and all ids
        // are logged through the formatter.
        val listItem: ConversationListItem = adapter.getItem(position) as ConversationListItem
        val convData = listItem.conversationData()
        val convType = convData.summaryType()
        val ids = convData.conversationIds()

        LOG.log("Conversation Ids: " + ChatAddressFormatter.formatAll(ids.toList()), 4)

        val conversationId = ids[0]
        lifecycleScope.launch {
            // The task is created inside a coroutine bound to this fragment's lifecycle.
            ConversationSelectionTask(this@ChatListFragment, conversationId, convType, convData)
        }
    }

    override fun onDestroyView() {
        // Adds nothing to the superclass behaviour.
        super.onDestroyView()
    }

    ///////
    companion object {
        /**
         * One logger shared by every instance; level 4 is used for the list's routine messages.
         */
        private val LOG = Logger2(ChatListFragment::class.java)
    }
}
