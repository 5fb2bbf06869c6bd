package com.cysadex.im.frontend.textsender

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import max.ChatAddressFormatter
import max.ClickHandler3
import max.ConversationSummaryType
import max.FilePicker
import max.Logger2
import max.Recipient
import max.MessageDisplayer
import max.NetworkMonitor
import max.PresenceRepository
import max.PresenceState
import max.SendEnabledListener
import com.cysadex.util.tinted.TintedImageButton
import android.widget.ListView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.jivesoftware.smackx.chatstates.ChatState

/**
 * The text entry under a conversation: the user writes a message and sends it to the
 * conversation's recipients through the chat engine (AppService, SEND_MESSAGE). While the user
 * writes, the recipients are told so (chat states).
 */
class TextSender : Fragment(), KoinComponent {

    /** Told when the user has sent a message. */
    fun interface MessageListener {
        fun onMessageSent(text: String)
    }

    /**
     * The recipient picker of an integrated (IM and SMS) conversation: which of the contact's
     * addresses a message goes to.
     */
    inner class ChatSettings {
        /** Whether the conversation lets the recipient be picked (there is a picker recipient). */
        fun isPickerEnabled(): Boolean = pickerEnabled && !forcePicker

        /** Whether the picker already holds this address. */
        fun isPickerAddress(address: String?): Boolean = address != null && recipient?.imAddress.equals(address, ignoreCase = true)
    }

    /** Sends the user's typing state (composing, paused, active) to the recipients. */
    inner class ChatStateUpdater {
        private var jids: Array<String> = emptyArray()
        private var conversationId: String? = null
        private var state: ChatState? = null

        fun setRecipients(recipients: Array<Recipient>, conversationId: String?) {
            this.jids = Recipient.remoteJids(recipients)
            this.conversationId = conversationId
            this.state = null
        }

        fun update(newState: ChatState) {
            val id = conversationId ?: return
            if (newState == state || jids.isEmpty() || recipients.any { it.sms }) {
                return
            }
            state = newState
            val intent = Intent(activity ?: return, AppService::class.java)
            intent.action = "com.cysadex.cp.SonicNet_724.im.CHAT_STATE_CHANGED"
            intent.putExtra("conversation id", id)
            intent.putExtra("remote jids", jids)
            intent.putExtra("chat state", newState.ordinal)
            requireActivity().startService(intent)
        }
    }

    val chatSettings = ChatSettings()
    val chatStateUpdater = ChatStateUpdater()

    /** Whether the chat server and a recipient can be reached, for sharing files. */
    inner class ConversationViewModel {
        @JvmField val connectionState = ConnectionState()

        /** A recipient is reachable for a file when it is an IM address that is signed in to chat. */
        fun isReachable(jid: String?): Boolean {
            if (jid == null) {
                return false
            }
            val state = get<PresenceRepository>().presenceFor(jid)?.state ?: return false
            return state != PresenceState.PRESENCE_OFFLINE && state != PresenceState.PRESENCE_UNDEFINED &&
                state != PresenceState.PRESENCE_NOT_A_BUDDY
        }
    }

    inner class ConnectionState {
        fun isOnline(): Boolean = get<NetworkMonitor>().isConnected()
    }

    /** Set once the user has picked a recipient by hand; the latest message then moves the picker no more. */
    var userChangedRecipient = false
    @JvmField
    var recipients: Array<Recipient> = emptyArray()
    var recipient: Recipient? = null
    lateinit var textBox: EditText
    lateinit var sendButton: TintedImageButton

    /** The sender's own view, and its height before the keyboard changed it. */
    @JvmField
    var rootView: View? = null
    @JvmField
    var lastHeight = 0

    /** The conversation's message list above the sender, kept at its end while the text box grows. */
    @JvmField
    var listView: ListView? = null

    /** The IM address of the picked recipient (files go there), or null. */
    @JvmField
    var jid: String? = null

    /** Messages handed to the chat engine whose outcome has not come back yet. */
    @JvmField
    var pendingSendCount = 0

    private val conversationViewModel = ConversationViewModel()

    private var conversationId: String? = null
    private var summaryType: ConversationSummaryType? = null
    private var chatAddresses: Map<String, String>? = null
    private var editedJid: String? = null
    private var pickerEnabled = false
    private var forcePicker = false
    private var sendEnabledListener: SendEnabledListener? = null
    private var messageListener: MessageListener? = null
    private var sendingEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.text_sender, container, false)
        rootView = view
        textBox = view.findViewById(R.id.text_sender_box)
        sendButton = view.findViewById(R.id.text_sender_send)
        sendButton.setOnClickListener { send() }
        // Sharing a file: checks the chat partner can take one, then asks what kind to pick.
        view.findViewById<View>(R.id.text_sender_attach).setOnClickListener(ClickHandler3(this, 10))
        textBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                chatStateUpdater.update(if (s.isNullOrEmpty()) ChatState.active else ChatState.composing)
                refreshSendState()
            }
        })
        return view
    }

    /** The recipients of the conversation and its id; the picker starts at the first recipient. */
    fun setRecipients(recipients: Array<Recipient>, conversationId: String?) {
        this.recipients = recipients
        this.conversationId = conversationId
        this.recipient = recipients.firstOrNull()
        chatStateUpdater.setRecipients(recipients, conversationId)
        refreshRecipientViews()
        refreshSendState()
    }

    /**
     * How the conversation is sent to: its kind, the contact's chat addresses (by kind), an address
     * being edited, the picker's recipient and whether it must stay there.
     */
    fun configure(
        summaryType: ConversationSummaryType?,
        chatAddresses: Map<String, String>?,
        editedJid: String?,
        picker: Recipient?,
        forcePicker: Boolean,
        sendEnabledListener: SendEnabledListener?,
        messageListener: MessageListener?
    ) {
        this.summaryType = summaryType
        this.chatAddresses = chatAddresses
        this.editedJid = editedJid
        this.phoneNumbers = chatAddresses
        this.imAddress = editedJid
        this.pickerEnabled = picker != null
        this.forcePicker = forcePicker
        this.sendEnabledListener = sendEnabledListener
        this.messageListener = messageListener
        if (picker != null) {
            recipient = picker
        }
        refreshRecipientViews()
        refreshSendState()
    }

    fun setTextBody(text: String) {
        textBox.setText(text)
        textBox.setSelection(text.length)
    }

    fun setSendingEnabled(enabled: Boolean) {
        sendingEnabled = enabled
        refreshSendState()
    }

    fun getConversationViewModel(): ConversationViewModel = conversationViewModel

    /** Shows short messages to the user. */
    fun getToaster(): MessageDisplayer = MessageDisplayer(requireContext())

    /** Sending is allowed by the conversation and there is someone to send to. */
    fun isSendAllowed(): Boolean = sendingEnabled && recipients.isNotEmpty()

    /** Files go over IM only: an SMS pick moves to the conversation's first IM recipient. */
    fun switchToImChat() {
        val current = recipient
        if (current != null && current.sms) {
            recipients.firstOrNull { !it.sms }?.let {
                recipient = it
                userChangedRecipient = true
            }
        }
        jid = recipient?.takeIf { !it.sms }?.imAddress
        refreshUi()
    }

    fun updateHint() = refreshRecipientViews()

    /** Shows the recipient and the send state again. */
    fun refreshUi() {
        jid = recipient?.takeIf { !it.sms }?.imAddress
        refreshRecipientViews()
        refreshSendState()
    }

    /** Shows whom the message goes to. */
    fun refreshRecipientViews() {
        // Files go to the IM address of whom the message goes to.
        jid = recipient?.takeIf { !it.sms }?.imAddress
        if (!::textBox.isInitialized) {
            return
        }
        val to = recipient
        textBox.hint = if (to == null) getString(R.string.text_sender_hint) else getString(R.string.text_sender_hint_to, to.displayText())
    }

    /** Send is offered when there is text, someone to send to, and sending is allowed. */
    fun refreshSendState() {
        if (!::sendButton.isInitialized) {
            return
        }
        val canSend = sendingEnabled && recipients.isNotEmpty() && !textBox.text.isNullOrBlank()
        sendButton.isEnabled = canSend
        // The conversation hears whether there is someone to send to, when that changes; what it
        // allows comes back through setSendingEnabled (telling it sendingEnabled looped forever).
        val reachable = recipients.isNotEmpty()
        if (reachable != reportedSendEnabled) {
            reportedSendEnabled = reachable
            sendEnabledListener?.setSendEnabled(reachable)
        }
    }

    /** What the conversation was last told by refreshSendState (null: nothing yet). */
    private var reportedSendEnabled: Boolean? = null

    private fun send() {
        val text = textBox.text?.toString()?.trim().orEmpty()
        val id = conversationId
        if (text.isEmpty() || id == null || recipients.isEmpty()) {
            return
        }
        val groupChat = summaryType == ConversationSummaryType.GROUP
        val to = recipient
        // A picked SMS recipient gets the message as SMS; a group chat goes to the room; otherwise
        // every recipient gets it over IM.
        val sendAs = when {
            groupChat -> SEND_AS_GROUP_CHAT
            pickerEnabled && to != null && to.sms -> SEND_AS_SMS
            else -> SEND_AS_IM
        }
        // An SMS number goes to its address at the SMS gateway, as ImSettings builds it.
        val jids = if (pickerEnabled && to != null && sendAs == SEND_AS_SMS) get<max.ImSettings>().expandRecipients(to.imAddress)
            else if (pickerEnabled && to != null) arrayOf(to.imAddress) else Recipient.remoteJids(recipients)
        log.write("Send message to " + jids.joinToString { ChatAddressFormatter.format(it) } + " as " + sendAs, 4)
        val intent = Intent(requireActivity(), AppService::class.java)
        intent.action = "com.cysadex.cp.SonicNet_724.im.SEND_MESSAGE"
        intent.putExtra("remote jids", jids)
        intent.putExtra("conversation id", id)
        intent.putExtra("send_as", sendAs)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        requireActivity().startService(intent)
        textBox.setText("")
        chatStateUpdater.update(ChatState.active)
        messageListener?.onMessageSent(text)
    }

    /** Picks a file to send to the chat partner (request 250; the share dialog's options start it). */
    @JvmField
    val sendNotifier = FilePicker(this)

    /** A file picked through [sendNotifier] is sent to the chat partner (SEND_FILE). */
    @Deprecated("The pick is started with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        val to = jid
        if (requestCode != 250 || resultCode != android.app.Activity.RESULT_OK || uri == null || to == null) {
            return
        }
        LOG.log("Send the picked file", 4)
        val intent = Intent(requireContext(), AppService::class.java)
        intent.action = "com.cysadex.cp.SonicNet_724.im.SEND_FILE"
        intent.putExtra("file uri", uri)
        intent.putExtra("remote jid", to)
        requireActivity().startService(intent)
    }

    companion object {
        @JvmField
        val log = Logger2(TextSender::class.java)

        @JvmField
        val LOG = log

        /** send_as values of SEND_MESSAGE. */
        const val SEND_AS_IM = 0
        const val SEND_AS_GROUP_CHAT = 2
        const val SEND_AS_SMS = 3
    }

    /** The contact's phone numbers (label to number) the recipient picker offers. */
    @JvmField
    var phoneNumbers: Map<String, String>? = null

    /** The contact's IM address the recipient picker offers, or null. */
    @JvmField
    var imAddress: String? = null

    /** The user picked whom the message goes to. */
    fun onRecipientPicked(picked: Recipient) {
        userChangedRecipient = true
        recipient = picked
        refreshRecipientViews()
        refreshSendState()
    }

    /** Sends the typed text; [userAction] says the user asked for it (logged). */
    fun send(userAction: Boolean) {
        if (userAction) {
            LOG.userAction("Clicked send")
        }
        send()
    }
}
