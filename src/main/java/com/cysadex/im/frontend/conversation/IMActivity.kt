/*
 * Sets up and shows one IM conversation. onCreate reads the conversation type and extras from the
 * intent, then runs one of four set-up paths in a lifecycle coroutine, and each path fills
 * conversationIds, recipients, picker and related fields. If a path calls finishOnSetupFailure,
 * the coroutine stops before the layout is inflated. Otherwise the shared state is pushed into the
 * history fragment and the text sender fragment, and AppService is told which conversation IDs are
 * on screen; onStop sends an empty list to the same action. Group chats also register a content
 * observer, which onDestroy unregisters.
 */
package com.cysadex.im.frontend.conversation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.im.IMProvider
import com.cysadex.im.frontend.textsender.TextSender
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import max.AnalyticsClient
import max.AppDispatchers
import max.BaseActivity
import max.ChatAddressFormatter
import max.ContactAddressMapper
import max.ContactDetailsViewModel
import max.ConversationObserver
import max.ConversationRepository
import max.ConversationSummaryType
import max.DialerTab
import max.HtmlText
import max.ImHelper
import max.ImListClassProvider
import max.Logger2
import max.PlatformSettings
import max.Recipient
import max.SmsAddressValidator
import org.koin.core.component.inject

/**
 * Shows an IM conversation. This activity sets up the IM fragment
 * which shows the conversation history and the text sender
 * which sends the user's messages.
 */
class IMActivity : BaseActivity() {

    private val contactAddressMapper by inject<ContactAddressMapper>()
    private val contactLookup by inject<ContactDetailsViewModel>()
    private val platformSettings by inject<PlatformSettings>()
    /**
     * Its background dispatcher is used for contact and recipient lookups, so they run off the
     * coroutine's thread and then resume on it.
     */
    val imEngine by inject<AppDispatchers>()
    val imService by inject<ImHelper>()
    /**
     * A getter, so pageTracker is read again on each access rather than cached.
     */
    private val analytics: AnalyticsClient get() = pageTracker

    /**
     * Only the one-to-one path fills this map, and it stays null when no contact is found. Its
     * values become conversation IDs, and the whole map is passed to the text sender.
     */
    private var chatAddresses: HashMap<String, String>? = null
    /**
     * Each set-up path that does not finish assigns this before the UI step. Entry 0 is the suffix
     * of the observer URI and the ID handed to the text sender.
     */
    lateinit var conversationIds: Array<String?>
    /**
     * Starts as the "edited jid" intent extra. The one-to-one path fills it with the contact's
     * first JID when the extra is absent.
     */
    private var editedJid: String? = null
    private var picker: Recipient? = null
    /**
     * True only when the intent carries "sms_number_for_picker".
     */
    private var forcePicker: Boolean = false
    /**
     * Set only by the group path; onDestroy unregisters it when it is non-null.
     */
    private var conversationObserver: ConversationObserver? = null
    /**
     * Read after the set-up step in onCreate, so every path that does not finish must assign it
     * first.
     */
    private lateinit var recipients: Array<Recipient>

    /**
     * Sets up a group chat and registers an observer for changes
     * to the conversation.
     */
    suspend fun showGroupChat(connectASAP: Boolean) {
        // May be null when the extra is absent; it is passed on unchanged to groupRecipients.
        val recipientList =
            intent.getParcelableArrayListExtra<Parcelable>("recipients")
        conversationIds = arrayOf(intent.getStringExtra("conversation id"))
        logger.log("Show group chat, conversation ID: ${ChatAddressFormatter.format(conversationIds[0])} recipients: ${recipientList}", Log.INFO)

        recipients = withContext(imEngine.background) {
            imService.groupRecipients(connectASAP, recipientList)
        }

        logger.log(
            "Register group conversation change listener for ${
                ChatAddressFormatter.format(
                    conversationIds[0])}", Log.INFO
        )

        // The coroutine runs on the main thread, so this Handler is bound to the main looper and
        // observer callbacks arrive there.
        val observer = ConversationObserver(this, Handler())
        conversationObserver = observer
        val uri = Uri.withAppendedPath(IMProvider.CONVERSATION_URI, conversationIds[0])
        // The true flag also delivers changes made to URIs below this conversation's URI.
        contentResolver.registerContentObserver(uri, true, observer)
    }

    private suspend fun showOneToOneChat() {

        //Get the incoming info
        val displayContactId = intent.getStringExtra("display_contact_id")
        // When present, this number overrides any JID or contact address as the preselected
        // recipient.
        val smsNumber = intent.getStringExtra("sms_number_for_picker")

        logger.log("Show one-to-one conversation with contactId: $displayContactId", Log.INFO)

        //Look up the display contact and get their chat and SMS addresses
        val displayContact = withContext(imEngine.background) {
            imService.findContact(displayContactId)
        }
        chatAddresses = when (displayContact) {
            null -> null
            else -> contactAddressMapper.smsAddresses(displayContact)
        }

        // If no JID was passed in on the intent, take the first one of the contact
        if (editedJid == null) {
            // A null contact gives an empty list, so editedJid stays null.
            editedJid = (if (displayContact != null) contactLookup.jids(displayContact) else emptyList()).firstOrNull()
        }

        // Prefer their chat address (if we can get one) else their first SMS address
        val addresses: ArrayList<String?> = chatAddresses?.values?.let { ArrayList<String?>(it) } ?: ArrayList()
        // This is read before the JID is appended, so it is an SMS address or null.
        val firstSMSAddress = addresses.firstOrNull()

        // For example, SMS addresses A and B with JID J give conversation IDs [A, B, J].
        editedJid?.let { addresses.add(it) }
        conversationIds = addresses.toTypedArray()

        logger.log(
            "Chat address: ${
                ChatAddressFormatter.format(
                    editedJid)} and SMS numbers: ${ChatAddressFormatter.formatAll(
                    chatAddresses?.values.orEmpty())}", Log.INFO
        )

        val jid = editedJid
        // Priority for the preselected recipient: a forced SMS number, then the JID, then the
        // first SMS address.
        if (smsNumber != null) {
            logger.log(
                "Force the picker to SMS number ${ChatAddressFormatter.format(smsNumber)}", Log.INFO
            )
            picker = Recipient.forSmsNumber(null, smsNumber)
            forcePicker = true
        } else if (jid != null) {
            picker = Recipient.forJid(null, jid)
        } else if (firstSMSAddress != null) {
            picker = Recipient.forSmsNumber(null, firstSMSAddress)
        } else {
            logger.log(
                "No chat addresses: ${
                    ChatAddressFormatter.format(jid)} or SMS addresses: ${
                    ChatAddressFormatter.formatAll(
                        chatAddresses?.values.orEmpty())}", Log.WARN
            )
            // With no address to send to, the conversation named on the intent is deleted and the
            // activity finishes. onCreate then sees isFinishing and skips the UI set-up.
            val conversationId = intent.getStringExtra("conversation id")
            withContext(imEngine.background) {
                ConversationRepository.deleteConversation(conversationId)
            }
            finishOnSetupFailure()
            picker = null
        }
        // An empty array when no recipient could be chosen.
        recipients = picker?.let { arrayOf(it) } ?: arrayOf()

    }

    /**
     * finish() makes isFinishing true, and the set-up coroutine in onCreate checks that to stop
     * early.
     */
    fun finishOnSetupFailure() {
        // The conversation could not be set up, so give up and close
        logger.log("Could not set up conversation so finish IMActivity", Log.ERROR)
        finish()
    }

    override fun onBackPressed() {
        logger.logUserAction("Clicked 'Back'")
        if ("com.cysadex.cp.SonicNet_724.im.IM_NOTIF" == intent.action) {
            // If we opened this activity from a notification, we bring
            // the IM list up (if it is open) or open it again
            logger.log("Open IM list because we opened this activity from a notification", Log.INFO)

            // The reorder flag brings an existing instance of the IM list activity to the front
            // instead of stacking a new one, and the extra selects its IM tab.
            val intent = Intent(this, ImListClassProvider.imListClass())
            intent.putExtra("TabId", DialerTab.IM)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
            finish()
        } else {
            // Otherwise, just pop this activity like we usually would
            super.onBackPressed()
        }
    }


    /**
     * Called on activity creation - initialise the UI elements of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("IM view conversation")
        // Get conversation type
        val summaryType =
            intent.getSerializableExtra("conversation_summary_type") as? ConversationSummaryType
        editedJid = intent.getStringExtra("edited jid")
        val extraText = intent.getStringExtra(Intent.EXTRA_TEXT)
        logger.log("Show conversation of type $summaryType", Log.INFO)

        // Find the recipients for this type of conversation, then set up the UI
        lifecycleScope.launch {
            when (summaryType) {
                ConversationSummaryType.ONE_TO_ONE -> {
                    showOneToOneChat()
                }
                ConversationSummaryType.NON_CONTACT -> {
                    // Conversation with an address that belongs to no contact
                    val convId = intent.getStringExtra("conversation id")
                    logger.log("Show conversation with a non-contact, conversation ID: ${ChatAddressFormatter.format(convId)}", Log.INFO)
                    if (convId == null) {
                        finishOnSetupFailure()
                    } else {
                        conversationIds = arrayOf(convId)
                        // SMS is preferred when it is enabled and the ID is a valid SMS address.
                        // Otherwise recipientsForJid must return at least one entry, because index
                        // 0 is read below.
                        recipients = if (imService.isSmsEnabled() &&
                            SmsAddressValidator.isSmsAddress(
                                convId)) {
                            // We can use sms, so prefer sms
                            logger.log("Set picker to SMS number: ${ChatAddressFormatter.format(convId)}", Log.INFO)
                            arrayOf(Recipient.forSmsNumber(null, convId))
                        } else {
                            logger.log("Set picker to JID: ${ChatAddressFormatter.format(convId)}", Log.INFO
                            )
                            imService.recipientsForJid(convId)
                        }
                        picker = recipients[0]
                    }
                }
                ConversationSummaryType.SHARED_SMS_NUMBER -> {
                    // Conversation with an SMS number that several contacts share
                    val smsNumber = intent.getStringExtra("conversation id")
                    logger.log("Show conversation with an SMS number shared by multiple contacts, conversation ID: ${ChatAddressFormatter.format(smsNumber)}", Log.INFO)
                    // All three checks must pass; a null, non-SMS or SMS-disabled number ends the
                    // set-up.
                    if (smsNumber != null && imService.isSmsEnabled() && SmsAddressValidator.isSmsAddress(
                            smsNumber)) {
                        conversationIds = arrayOf(smsNumber)
                        val recipient = Recipient.forSmsNumber(null, smsNumber)
                        picker = recipient
                        recipients = arrayOf(recipient)
                    } else {
                        finishOnSetupFailure()
                    }
                }
                ConversationSummaryType.GROUP -> {
                    // True when the activity is recreated from saved state.
                    showGroupChat(savedInstanceState != null)
                }
                else -> { // Unknown?
                    finishOnSetupFailure()
                }
            }
            // Every failure branch has already called finish, so nothing below runs for a failed
            // set-up.
            if (isFinishing) {
                return@launch
            }

            setContentView(R.layout.im)

            // Set up the IM display fragment.
            val imFragment =
                supportFragmentManager.findFragmentById(R.id.history) as IMFragment
            val jid = editedJid
            IMFragment.logger.log("setRecipients $recipients", Log.INFO)
            imFragment.summaryType = summaryType
            // requireNoNulls throws IllegalArgumentException if any entry is null, so each set-up
            // path must produce only non-null IDs.
            imFragment.conversationIds = conversationIds.requireNoNulls()
            imFragment.editedJid = jid
            imFragment.hasJid = jid != null
            imFragment.remoteJids = Recipient.remoteJids(recipients)
            // False when there are no recipients.
            imFragment.firstRecipientIsSms = recipients.firstOrNull()?.isSms ?: false
            // The 2 is a capacity hint for the two arrays stored next.
            val loaderArgs = Bundle(2)
            loaderArgs.putStringArray("remote jids", imFragment.remoteJids)
            loaderArgs.putStringArray("conversation ids", conversationIds)
            imFragment.loaderArgs = loaderArgs
            if (imFragment.hasJid) {
                // isJidActive is set only when a JID exists; otherwise the fragment's value is
                // left untouched.
                val status = imFragment.jidStatusProvider.statusFor(jid)
                imFragment.isJidActive = status != null && status.isActive()
            }
            if (imFragment.shouldShowTitle()) {
                val names = imFragment.conversationNames()
                // The name is HTML-escaped and then parsed as HTML, so any markup in a contact
                // name shows as literal text.
                val title = TextUtils.htmlEncode(names.nameFor(imFragment.conversationIds.first()))
                imFragment.titleView.text = HtmlText.fromHtml(title)
            }
            imFragment.applyRecipients()
            imFragment.refreshDisplay()

            val sender = supportFragmentManager.
            findFragmentById(R.id.textChat) as TextSender
            sender.setRecipients(recipients, conversationIds[0])
            sender.configure(
                summaryType,
                chatAddresses,
                editedJid,
                picker,
                forcePicker,
                imFragment,
                imFragment.messageListener()
            )

            // If there is any text on the intent, include it in the text sender
            if (extraText != null) {
                logger.log("Set text body to: $extraText", Log.INFO)
                sender.setTextBody(extraText)
            }
            // Tell the service which conversations are currently shown
            val intent = Intent(this@IMActivity, AppService::class.java)
            // onStop sends the same action with an empty array, so the service sees this list only
            // between set-up and the next stop.
            intent.action = "com.cysadex.cp.SonicNet_724.im.INFORM_CURRENT_CHAT"
            intent.putExtra("conversation ids", conversationIds)
            startService(intent)
        }
    }

    override fun onDestroy() {
        // Only the group path sets this, and unregistering stops callbacks to an activity that is
        // being destroyed.
        conversationObserver?.let {
            contentResolver.unregisterContentObserver(it)
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            logger.logUserAction("Home selected")
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        logger.logIntent(intent)
    }

    override fun onStop() {
        super.onStop()

        // Tell the service that no conversation is shown any more
        val intent = Intent(this, AppService::class.java)
        intent.action = "com.cysadex.cp.SonicNet_724.im.INFORM_CURRENT_CHAT"
        // An empty array tells the service that no conversation is on screen.
        intent.putExtra("conversation ids", arrayOf<String>())
        startService(intent)
    }

    companion object {
        @JvmField
        val logger = Logger2(IMActivity::class.java)

        /** Runs the activity's one-to-one set-up (showOneToOneChat), resuming continuation when it is done. */
        @JvmStatic
        fun showOneToOneChat(activity: IMActivity, continuation: Continuation<Unit>): Any? =
            suspend { activity.showOneToOneChat() }.startCoroutineUninterceptedOrReturn(continuation)
    }

}
