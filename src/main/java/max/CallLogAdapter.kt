/*
 * Fills each row of a call history list from one CallLogItem and reuses inflated rows through a
 * ViewHolder kept in the row's tag. getView binds the row's name, accessibility descriptions and a
 * view-or-add button. It also binds a second button that becomes chat, SMS or hidden, plus a
 * meeting button, the call-type icon, the photo, and enabled states that depend on the phone
 * number. The listeners are created once and shared by all rows, and getView stores the row's
 * holder in the tag of the views they are attached to. A row is expanded when its item id equals
 * selectedPosition, and replaceItems swaps the whole list with a single change notification.
 */
package max

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.util.tinted.TintedImageView
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * An adapter which displays the user's
 * recent call entries
 */
class CallLogAdapter(context: Context, @JvmField val viewModel: CallLogFragment) : ArrayAdapter<CallLogItem>(context, R.layout.call_list_item),
    KoinComponent {

    /**
     * Holds the id of the expanded row's item, not a list index, because getView compares it with
     * item.id. When it is null no row matches, so every row is drawn collapsed.
     */
    var selectedPosition: Int? = null
    /** The call button last clicked ([rootView]); it stays disabled until the call attempt reports back. */
    var clickedCallButton: View?
        get() = rootView
        set(value) { rootView = value }
    var holder: ViewHolder? = null
    /**
     * Backing field for clickedCallButton, so reading or writing either name touches the same
     * reference.
     */
    @JvmField var rootView: View? = null

    private val inflater = LayoutInflater.from(context)
    private val timeFormatter = TimeFormatter(context)

    /**
     * Koin resolves each injected dependency lazily, on first access, not when the adapter is
     * built.
     */
    private val participantsProvider by inject<ParticipantsProvider>()
    private val contactNameFormatter by inject<ContactNameFormatter>()
    private val contactLookup by inject<ContactLookup>()
    private val settings by inject<ClientSettings>()
    val callCapabilities by inject<ImHelper>()
    /**
     * This one is not delegated, so it holds the Lazy wrapper itself and callers must read its
     * value.
     */
    @JvmField val contactRepository = inject<ContactRepository>()
    /**
     * The SMS capability provider is built with this adapter's context as its injection parameter.
     */
    private val smsCapabilityProvider by inject<SmsCapabilityProvider> { parametersOf(context) }
    val callLogActions by inject<CallLogActions>()

    /**
     * These listeners are created once per adapter and attached to the views of every row. getView
     * pairs them with the row's holder by setting that holder as the view's tag.
     */
    private val lineItemClickListener = LineItemClickListener(this, 5)
    private val viewContactListener = ContactActionListener(this, 0)
    private val addContactListener = AddContactListener(this, 4)
    private val callButtonListener = ViewClickDispatcher(this, 4)
    private val chatButtonListener = ChatButtonListener(this, context, 1)
    private val chatWithContactListener = ChatWithContactListener(this, context, 0)
    private val smsButtonListener = ContactActionListener(this, 1)
    private val meetingButtonListener = MeetingButtonListener(this, context, 1)

    /**
     * Auto-notify is switched off so that clear and each add do not refresh the list one by one.
     * ArrayAdapter's notifyDataSetChanged sets auto-notify back on, and an empty collection simply
     * leaves the list cleared after one refresh.
     */
    fun replaceItems(items: Collection<CallLogItem>) {
        setNotifyOnChange(false)
        clear()
        for (item in items) {
            add(item)
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The non-null assertion throws if the adapter holds a null item at this position.
        val item = getItem(position)!!

        val returnView: View
        val holder =
                if (convertView == null) {
                    // Inflating with a null parent means the layout params of the XML root are not
                    // applied.
                    returnView = inflater.inflate(R.layout.call_list_item, null)

                    val callLogContactPic : ImageView = returnView.findViewById(R.id.call_log_contact_picture)
                    val callLogContactPicContainer : FrameLayout = returnView.findViewById(R.id.callLogContactPicContainer)
                    val callLogPhoneIcon: TintedImageView = returnView.findViewById(R.id.call_log_phone)
                    val callLogIcon: ImageView = returnView.findViewById(R.id.call_log_type)
                    val nameLabel: TextView = returnView.findViewById(R.id.name_label)
                    val detailLabel: TextView = returnView.findViewById(R.id.detail_label)
                    val timeLabel: TextView = returnView.findViewById(R.id.time_label)
                    val expandedTimeLabel: TextView = returnView.findViewById(R.id.expanded_time_label)
                    val closedLayout: ConstraintLayout = returnView.findViewById(R.id.call_log_item_closed_layout)
                    val presenceIndicator: ImageView = returnView.findViewById(R.id.presenceIndicator)
                    val initialsLabel: TextView = returnView.findViewById(R.id.call_log_item_initials)

                    val expandableContainer: FrameLayout = returnView.findViewById(R.id.call_expandable_container)
                    val callButton : LinearLayout = returnView.findViewById(R.id.call_log_dropdown_call_button)
                    val chatButton : LinearLayout = returnView.findViewById(R.id.call_log_dropdown_chat_button)
                    val meetingButton : LinearLayout = returnView.findViewById(R.id.call_log_dropdown_meeting_button)
                    val viewButton: LinearLayout = returnView.findViewById(R.id.call_log_dropdown_view_button)

                    val chatImage: TintedImageView = returnView.findViewById(R.id.call_log_dropdown_chat_image)
                    val viewText: TextView = returnView.findViewById(R.id.call_log_dropdown_view_text)
                    val chatText: TextView = returnView.findViewById(R.id.call_log_dropdown_chat_text)

                    // Every child view is looked up once per inflated row, and later binds of a
                    // recycled row reuse these references.
                    val holder =  ViewHolder(callLogContactPic, callLogContactPicContainer, callLogPhoneIcon, callLogIcon, nameLabel, detailLabel,timeLabel, expandedTimeLabel, closedLayout, presenceIndicator, initialsLabel, expandableContainer, callButton, chatButton, meetingButton, viewButton, chatImage, viewText, chatText)
                    // The call button and the collapsed phone icon share one listener and carry
                    // the same holder in their tags.
                    callButton.setOnClickListener(callButtonListener)
                    callButton.tag = holder
                    callLogPhoneIcon.setOnClickListener(callButtonListener)
                    callLogPhoneIcon.tag = holder
                    // Storing the holder on the row itself is what lets the recycled-row branch
                    // below recover it.
                    returnView.tag = holder
                    holder
                } else {
                    // A recycled row must carry a ViewHolder tag, otherwise the non-null assertion
                    // throws.
                    returnView = convertView
                    (convertView.tag as? ViewHolder)!!
                }

        // These are reset on every bind because the holder moves between items as rows are
        // recycled.
        holder.position = position
        holder.selectionKey = item.id


        // A contact is assumed when the item has at least one address, and this choice drives the
        // view-or-add button and the meeting button.
        val haveContact : Boolean = !item.addresses.isEmpty()

        // Find the right thing to display for the title and subtitle.
        val title = buildDisplayName(context, contactNameFormatter, participantsProvider, item.addresses, item.phoneNumber, item.title, holder.detailLabel)


        // call button content descriptions
        val callButtonAccessibilityString = context.getString(R.string.phone_expanded_call_btn_contdesc, title)
        // The call button and the phone icon get the same description because they share one
        // listener.
        holder.phoneIcon.contentDescription=callButtonAccessibilityString
        holder.callButton.contentDescription=callButtonAccessibilityString
        holder.meetingButton.contentDescription = context.getString(R.string.phone_expanded_meeting_btn_contdesc, title)

        //view details
        if (haveContact){
            // Known contacts get the view action and unknown ones the add action; both paths tag
            // the button with the holder.
            holder.viewButton.setOnClickListener(viewContactListener)
            holder.viewText.setText(R.string.call_history_item_view)
            holder.viewButton.tag=holder
            holder.viewButton.contentDescription = context.getString(R.string.phone_expanded_view_btn_contdesc, title)
        }
        else
        {
            holder.viewButton.setOnClickListener(addContactListener)
            holder.viewText.setText(R.string.call_history_item_add)
            holder.viewButton.contentDescription = context.getString(R.string.phone_expanded_add_btn_contdesc, title)
            holder.viewButton.tag=holder
            val number = item.phoneNumber
            // Adding a contact needs a number, so the button is enabled or dimmed to 0.4 here.
            // Both states are set explicitly because a recycled row keeps whatever state the
            // previous item left.
            if (!number.isNullOrEmpty()) {
                holder.viewButton.isEnabled = true
                holder.viewButton.alpha=1.0f
            }
            else
            {
                holder.viewButton.isEnabled = false
                holder.viewButton.alpha=0.4f
            }
        }




        // Presence is shown only for exactly one participant that has a conversation. INVISIBLE
        // keeps the indicator's space in the layout.
        if (item.participants.size == 1) {
            val conversation = item.participants[0].conversation
            if (conversation != null) {
                holder.presenceIndicator.setImageLevel(conversation.presence)
                holder.presenceIndicator.visibility = View.VISIBLE
            } else {
                holder.presenceIndicator.visibility = View.INVISIBLE
            }
        } else {
            holder.presenceIndicator.visibility = View.INVISIBLE
        }

        holder.nameLabel.text = title
        // The collapsed label shows the full day and time, while the expanded label shortens the
        // day and drops the time.
        holder.timeLabel.text = timeFormatter.formatDate(item.timestamp, shortenDay = false, dropTime = false)
        holder.expandedTimeLabel.text = timeFormatter.formatDate(item.timestamp, shortenDay = true, dropTime = true)

        // Chat counts as enabled only for a single participant whose conversation allows it; a
        // group or a missing conversation gives false.
        val chatEnabled: Boolean = if (item.participants.size == 1) {
            item.participants[0].conversation?.chatEnabled ?: false
        } else {
            false
        }
        // Pick chat, SMS or nothing for the second button, depending on the
        // capabilities of the client and of the single participant
        holder.chatButton.visibility=View.VISIBLE
        // The first matching case wins. Suppose integrated SMS is on, SMS and IM are available and
        // chatEnabled is false: this case fails because integrated SMS is on, the next fails
        // because SMS and IM are available, the chat-with-contact case fails because chatEnabled
        // is false, and the hide case evaluates false or false. So the final else shows SMS.
        if ((!callCapabilities.isIntegratedSmsEnabled() && chatEnabled)) {
            holder.chatImage.setImageResource(R.drawable.message_chat)  // chat icon when chat enabled
            holder.chatText.setText(R.string.call_history_item_chat)  //set title to "CHAT"
            holder.chatText.contentDescription = context.getString(R.string.phone_expanded_chat_btn_contdesc, title)
            holder.chatButton.setOnClickListener(chatButtonListener)
            holder.chatButton.tag = holder

        } else if (!callCapabilities.isSmsAndImAvailable() && !item.phoneNumber.isNullOrEmpty() && smsCapabilityProvider.isSmsCapable(item.phoneNumber)) {
            // the number can receive SMS, so show SMS icon and sms text
            holder.chatText.setText(R.string.call_history_item_sms)  //set title to "SMS"
            holder.chatText.contentDescription = context.getString(R.string.phone_expanded_sms_btn_contdesc, title)
            holder.chatImage.setImageResource(R.drawable.message_sms)  // sms icon when not chat enabled
            holder.chatButton.setOnClickListener(smsButtonListener)
            holder.chatButton.tag = holder

        } else if (callCapabilities.isSmsAndImAvailable() && chatEnabled) {
            holder.chatImage.setImageResource(R.drawable.message_chat)  // chat icon when chat enabled
            holder.chatText.setText(R.string.call_history_item_chat)  //set title to "CHAT"
            holder.chatText.contentDescription = context.getString(R.string.phone_expanded_chat_btn_contdesc, title)
            holder.chatButton.setOnClickListener(chatWithContactListener)
            holder.chatButton.tag = holder

        } else if (!callCapabilities.isSmsAndImAvailable() || chatEnabled) {
            holder.chatButton.setOnClickListener(null)
            // The listener is cleared along with hiding the button, so a recycled row cannot keep
            // the previous item's action.
            holder.chatButton.visibility = View.GONE

        }
        else  {
            //contact is not chat enabled, so show SMS icon and sms text
            holder.chatText.setText(R.string.call_history_item_sms)  //set title to "SMS"
            holder.chatText.contentDescription = context.getString(R.string.phone_expanded_sms_btn_contdesc, title)
            holder.chatImage.setImageResource(R.drawable.message_sms)  // sms icon when not chat enabled
            holder.chatButton.setOnClickListener(smsButtonListener)
            holder.chatButton.tag = holder
        }

        // The contact id comes from the last address and is null when there are no addresses. The
        // lookup below runs inside runBlocking, so getView does not return until it completes.
        val contactId = item.addresses.lastOrNull()?.contactId
        // Offer chat instead when the contact may be added on the first chat
        val isAddContactOnFirstChatAllowed = runBlocking {  contactLookup.lookupChatEnabled(contactId)  }
        // This replaces the label, icon and listener chosen above but not the visibility or tag,
        // so a button hidden by the earlier case stays hidden.
        if (isAddContactOnFirstChatAllowed) {
            holder.chatText.setText(R.string.call_history_item_chat)  //set title to "CHAT"
            holder.chatText.contentDescription = context.getString(R.string.phone_expanded_chat_btn_contdesc, title)
            holder.chatImage.setImageResource(R.drawable.message_chat)
            holder.chatButton.setOnClickListener(chatButtonListener)
        }

        // Show the meeting button if meetings are available
        if (viewModel.meetingHelper.isAvailable() && haveContact) {
            // The meeting button needs both meeting availability and a known contact. The tag is
            // set in both branches.
            holder.meetingButton.setOnClickListener(meetingButtonListener)
            holder.meetingButton.visibility = View.VISIBLE
            holder.meetingButton.tag = holder
        } else {
            holder.meetingButton.visibility = View.GONE
            holder.meetingButton.tag = holder
        }
        
        val callType = item.callType
        // The call type is used directly as the drawable level of the icon.
        holder.callTypeIcon.drawable.level = callType

        // Ensure that the image view is set up with the right content description for this call
        holder.callTypeIcon.contentDescription = when (callType) {
            // Types 1 to 4 map to incoming, outgoing, missed and rejected descriptions; any other
            // value clears the description.
            1 -> {
                context.getString(R.string.phone_call_history_tab_incoming_call_contdesc)
            }
            2 -> {
                context.getString(R.string.phone_call_history_tab_outgoing_call_contdesc)
            }
            3 -> {
                context.getString(R.string.phone_call_history_tab_missed_call_contdesc)
            }
            4 -> {
                context.getString(R.string.phone_call_history_tab_rejected_call_contdesc)
            }
            else ->  null
        }

        // Get the sender's photo, if any.
        ViewBinder.bindPicture(holder.contactPicture, item.photoUri, contactId) {
            // The callback shows or hides the picture container depending on whether a picture was
            // found.
            picturePresent ->
                ViewBinder.setPictureVisible(holder.contactPictureContainer, picturePresent)
        }

        val haveNumber = !item.phoneNumber.isNullOrEmpty()

        // This runs after the chat choice, so without a number the phone icon, the call button and
        // any chat or SMS button are all disabled and dimmed to 0.4.
        if (haveNumber) {
            holder.phoneIcon.isEnabled = true
            holder.phoneIcon.alpha=1.0f
            holder.callButton.isEnabled = true
            holder.callButton.alpha=1.0f
            holder.chatButton.isEnabled = true
            holder.chatButton.alpha=1.0f
        } else {
            holder.phoneIcon.isEnabled = false
            holder.phoneIcon.alpha=0.4f
            holder.callButton.isEnabled = false
            holder.callButton.alpha=0.4f
            holder.chatButton.isEnabled = false
            holder.chatButton.alpha=0.4f
        }

        // Ensure that the panel expands or collapses as necessary
        val expanded = item.id == selectedPosition
        // For example, with selectedPosition 42, only the row whose item id is 42 expands. The
        // container visibility and the holder's inner views are updated together.
        holder.expandableContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        holder.setExpanded(expanded)

        // The collapsed area gets the shared tap listener and the shared long-press handler, with
        // the holder as its tag.
        holder.closedLayout.setOnClickListener(lineItemClickListener)

        holder.closedLayout.setOnLongClickListener(LongClickHandler.instance)

        holder.closedLayout.tag = holder

        // The initials are derived from the display title, not from the contact record.
        holder.initialsLabel.text = ContactNameFormatter.format(title)

        return returnView
    }

    /**
     * Class containing the set of views which need to be modified when changing between expanded/
     * contracted states.
     */
    inner class ViewHolder(val contactPicture: ImageView,
                           val contactPictureContainer: FrameLayout,
                           val phoneIcon: TintedImageView,
                           val callTypeIcon: ImageView,
                           @JvmField val nameLabel: TextView,
                           val detailLabel: TextView,
                           val timeLabel: TextView,
                           val expandedTimeLabel: TextView,
                           val closedLayout: ConstraintLayout,
                           val presenceIndicator: ImageView,
                           val initialsLabel: TextView,
                           val expandableContainer: FrameLayout,
                           val callButton: LinearLayout,
                           val chatButton: LinearLayout,
                           val meetingButton: LinearLayout,
                           val viewButton: LinearLayout,
                           val chatImage: TintedImageView,
                           val viewText: TextView,
                           val chatText: TextView) {
        /**
         * Set to the bound item's id on every bind.
         */
        var selectionKey: Int = 0
        /**
         * The list position last bound to this holder.
         */
        @JvmField var position: Int = 0

        /**
         * Collapsed rows show the phone icon and the full time on single lines. Expanded rows hide
         * both, show the short time label and let the name and detail wrap. The description
         * strings use the enclosing adapter's context.
         */
        fun setExpanded(expanded: Boolean) {
            initialsLabel.contentDescription = if (expanded) context.getString(R.string.phone_expanded_cell_contdesc) else context.getString(R.string.phone_collapsed_cell_contdesc)

            nameLabel.isSingleLine = !expanded
            detailLabel.isSingleLine = !expanded
            phoneIcon.visibility = if (expanded) View.GONE else View.VISIBLE
            timeLabel.visibility = if (expanded) View.GONE else View.VISIBLE
            expandedTimeLabel.visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmField val LOG = Logger2(CallLogAdapter::class.java)
    }

}
