/*
 * Backs the contact details list with a mixed list of ContactAddress rows and DividerItem section
 * titles. getView picks a layout per item and keeps the row's child views in a holder stored as
 * the view tag. Phone, email and IM rows each decide which call, SMS and chat controls to show
 * from the readOnly, callEnabled and chatEnabled flags and the injected policies, then attach
 * click and long-click listeners that are given this adapter. showContextMenu builds a dialog of
 * ContactMenuOption entries for one address, and each entry's performAction works against the
 * owning activity. The items list is the same list handed to ArrayAdapter, so the superclass and
 * getItemViewType read the same contents.
 */
package max

import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.cysadex.contacts.frontend.ContactDetailsActivity
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/* Array adapter class for ContactDetailsActivity that lists the contact details. */
class ContactDetailsAdapter(
    private val activity: ContactDetailsActivity,
    private val items: MutableList<Any?>,
    val contactId: Long?,
    @JvmField
    val name: String,
    val smsEnabled: Boolean,
    val chatEnabled: Boolean,
    val readOnly: Boolean,
    val callEnabled: Boolean
) : ArrayAdapter<Any?>(activity, R.layout.contact_details, items), KoinComponent {
    /**
     * Resolved lazily by Koin on first use, as is every by inject() field here.
     */
    private val phoneNumberFormatter: PhoneNumberFormatter by inject()
    private val contactMethodLookup: ContactMethodLookup by inject { parametersOf(activity) }
    private val imLookup: ImLookup by inject { parametersOf(activity) }
    /**
     * Receives the activity as a parameter, unlike callPolicy and smsPolicy. getView asks it
     * whether a number may get an SMS button, and showContextMenu asks it whether SMS is offered
     * at all.
     */
    val menuPolicy: ContactActionPolicy by inject { parametersOf(activity) }
    private val callPolicy: ContactActionPolicy by inject()
    private val smsPolicy: ContactActionPolicy by inject()
    /**
     * Always CONTACT_VIEW_DETAILS, and also exposed as source at the end of the class.
     */
    val callerType = CallerType.CONTACT_VIEW_DETAILS

    /**
     * Holds the child views of one contact_details row, so a recycled row is rebound without
     * repeating findViewById. getView stores it as the row's tag and reads it back when ListView
     * passes that row in as convertView.
     */
    data class ContactViewHolder(
        val contactDetails: TextView,
        val contactDetailsInfo: View,
        val contactText: TextView,
        val smsButton: View,
        val smsButtonDivider: View,
        val chatButton: View,
        val callButton: View,
        val callAndChatAndSmsIcons: View
    ) {
        override fun toString(): String {
            return "Tag(contactDetails=$contactDetails, contextDetailsInfo=$contactDetailsInfo, contactText=$contactText, smsButton=$smsButton, smsButtonDivider=$smsButtonDivider, chatButton=$chatButton, callButton=$callButton, callAndChatAndSmsIcons=$callAndChatAndSmsIcons)"
        }
    }

    /**
     * Tag for a divider row, holding only the title TextView that getView fills from
     * DividerItem.title.
     */
    data class DividerViewHolder(val dividerTitle: TextView) {
        override fun toString(): String {
            return "DividerTag(dividerTitle=$dividerTitle)"
        }
    }

    /**
     * Actions offered in the long-press dialog, each with a label resource formatted with the
     * address type label. showContextMenu picks the entries that apply and hands the resulting
     * list to ContactMenuClickListener.
     */
    enum class ContactMenuOption(val labelRes: Int) : KoinComponent {
        CALL(R.string.contacts_call_phone) {
            override fun performAction(
                activity: ContactDetailsActivity,
                policy: ContactActionPolicy,
                emailActions: EmailActions,
                callHelper: CallOrTransferHelper,
                address: ContactAddress,
                name: String
            ) {
                LOG.info("Clicked call")
                // Builds the name shown for the call. With display text D and a non-empty type
                // label L, it is contacts_type formatted with D and L; with an empty label, it is
                // D alone.
                val contactDisplayName = activity.displayText
                val contactType = address.typeLabel(activity)
                val typeSpecificDisplayName =
                    if (contactType.isNotEmpty()) activity.getString(R.string.contacts_type, contactDisplayName, contactType) else contactDisplayName
                with(callHelper) {
                    // with(callHelper) brings the makeRemoteCall extension into scope, and only
                    // the first entry of address.values is dialled.
                    address.values[0].makeRemoteCall(
                        typeSpecificDisplayName,
                        activity.displayContactId,
                        CallerType.CONTACT_VIEW_DETAILS,
                        DialerTab.CONTACTS.name,
                        AnalyticsEvent("Contact call", null)
                    )
                }
            }
        },

        SMS(R.string.contacts_sms_phone) {
            override fun performAction(
                activity: ContactDetailsActivity,
                policy: ContactActionPolicy,
                emailActions: EmailActions,
                callHelper: CallOrTransferHelper,
                address: ContactAddress,
                name: String
            ) {
                LOG.info("Clicked SMS")
                // Uses the policy argument rather than an adapter field, with the contact name and
                // the first address value.
                policy.sendSms(name, address.values[0], CallerType.CONTACT_VIEW_DETAILS)
            }
        },

        EMAIL(R.string.contacts_email) {
            override fun performAction(
                activity: ContactDetailsActivity,
                policy: ContactActionPolicy,
                emailActions: EmailActions,
                callHelper: CallOrTransferHelper,
                address: ContactAddress,
                name: String
            ) {
                LOG.info("Clicked email")
                // Sends to the first address value only.
                emailActions.sendEmail(address.values[0], CallerType.CONTACT_VIEW_DETAILS)
            }
        },

        MARK_AS_DEFAULT(R.string.contacts_mark_default) {
            override fun performAction(
                activity: ContactDetailsActivity,
                policy: ContactActionPolicy,
                emailActions: EmailActions,
                callHelper: CallOrTransferHelper,
                address: ContactAddress,
                name: String
            ) {
                LOG.info("Clicked set as default")
                // Clears isDefault on every entry of previousCallList whose mime type matches this
                // address. TextUtils.equals also counts two null mime types as equal. This runs on
                // the calling thread, before the change is stored.
                for (other in activity.previousCallList) {
                    if (TextUtils.equals(address.mimeType, other.mimeType)) {
                        other.isDefault = false
                    }
                }
                // Stores the new default on the chat service's background dispatcher, within the
                // activity's lifecycleScope, so the job is cancelled if the activity is destroyed.
                activity.lifecycleScope.launch(activity.chatService.background) {
                    activity.changeDefaultContact(address, activity)
                }
                // Tracked straight after launching, so the event is sent whether or not the
                // background change has finished.
                get<Analytics>().track("Contact change default")
            }
        };

        /**
         * Every constant implements this. address is the entry the menu was opened for, and name
         * is used only by SMS.
         */
        abstract fun performAction(
            activity: ContactDetailsActivity,
            policy: ContactActionPolicy,
            emailActions: EmailActions,
            callHelper: CallOrTransferHelper,
            address: ContactAddress,
            name: String
        )
    }

    /**
     * Wraps activity.getString and spreads the arguments into the resource's placeholders; with no
     * arguments it returns the plain string.
     */
    fun formatValue(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return activity.getString(resId, *formatArgs)
    }

    override fun addAll(collection: Collection<Any?>) {
        super.addAll(collection)
    }

    private fun bindContactText(holder: ContactViewHolder, text: String) {
        holder.contactText.text = text
    }

    /**
     * Writes the detail line, wrapped in contacts_default when the entry is the default. For phone
     * numbers it also sets a text-to-speech spannable as the content description, so accessibility
     * services read the text as a phone number.
     */
    private fun bindContactDetails(holder: ContactViewHolder, text: String, phone: Boolean, isDefault: Boolean) {
        ChatAddressFormatter.format(text)
        if (isDefault) {
            holder.contactDetails.text = formatValue(R.string.contacts_default, text)
        } else {
            holder.contactDetails.text = text
        }
        if (phone) { // Only do this for phone numbers
            holder.contactDetails.contentDescription = PhoneNumberUtils.createTtsSpannable(text)
        }
    }

    // Callback from super
    override fun clear() {
        super.clear()
        items.clear()
    }

    /* Show a context menu for the contact
     *
     * @param address the ContactAddress for which to display the menu */
    fun showContextMenu(address: ContactAddress) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.contact_menu_options_title)
        val menuItems = ArrayList<HashMap<String, String>>() // Menu items
        val options = ArrayList<ContactMenuOption>()

        // Options are added in a fixed order. A phone address gets CALL when callEnabled is true
        // and SMS when menuPolicy.isSmsEnabled() is true, not based on the smsEnabled field. An
        // email address gets EMAIL, and any other mime type gets nothing from this step.
        when (address.mimeType) {
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                if (callEnabled) {
                    options.add(ContactMenuOption.CALL)
                }
                if (menuPolicy.isSmsEnabled()) {
                    options.add(ContactMenuOption.SMS)
                }
            }
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                options.add(ContactMenuOption.EMAIL)
            }
            else -> {}
        }

        // MARK_AS_DEFAULT is added only for an address that is not yet default and whose contactId
        // equals this adapter's contactId by ==. Example: a non-default phone of this contact,
        // with callEnabled true and SMS off, yields [CALL, MARK_AS_DEFAULT].
        if (!address.isDefault && address.contactId == contactId) {
            options.add(ContactMenuOption.MARK_AS_DEFAULT)
        }

        // menuItems is built in the same order as options, so dialog row n matches options[n]; in
        // the example above, row 1 is MARK_AS_DEFAULT. Each label is the option's string formatted
        // with the address type label.
        for (option in options) {
            val item = HashMap<String, String>()
            item["optionname"] = activity.getString(option.labelRes, address.typeLabel(context))
            menuItems.add(item)
        }

        // Maps the optionname key of each map to the option_name view of the row layout.
        val adapter = SimpleAdapter(context, menuItems, R.layout.my_phones_context_row, arrayOf("optionname"), intArrayOf(R.id.option_name))

        // If options is empty, the dialog still opens with only its title.
        builder.setAdapter(adapter, ContactMenuClickListener(options, this, address))
        builder.show()
    }

    /**
     * Any item that is not a ContactAddress counts as a divider, so the list has exactly two row
     * kinds.
     */
    override fun getItemViewType(pos: Int): Int {
        return if (items[pos] is ContactAddress) {
            TYPE_ADDRESS
        } else {
            TYPE_DIVIDER
        }
    }

    // Function is from super
    override fun getViewTypeCount(): Int {
        // Must equal the number of distinct values getItemViewType returns, so ListView keeps a
        // separate recycle pool per row kind and a reused convertView carries the matching tag
        // type.
        return 2
    }

    override fun getView(
        pos: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        // The view type decides which of address and divider gets set. The safe casts leave it
        // null if the item is not of the expected class.
        val itemViewType = getItemViewType(pos)
        val item = getItem(pos)

        val address: ContactAddress?
        val divider: DividerItem?
        if (itemViewType == TYPE_ADDRESS) {
            address = item as? ContactAddress
            divider = null
        } else {
            divider = item as? DividerItem
            address = null
        }

        var holder: ContactViewHolder? = null
        var dividerHolder: DividerViewHolder? =
            null // For divider items, we will need to make use of DividerViewHolder instead
        // A fresh row's layout is chosen by whether an address was found, and its new holder is
        // stored as the tag for later reuse.
        if (convertView == null) {
            if (address == null) { // Occurs when converView is null and its a divide type
                view = LayoutInflater.from(context).inflate(R.layout.view_contact_type_divider, null)
                dividerHolder = DividerViewHolder(view.findViewById(R.id.view_contact_phone))
                view.tag = dividerHolder
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.contact_details, null)
                holder = ContactViewHolder(
                    view.findViewById(R.id.contact_details),
                    view.findViewById(R.id.contact_details_info),
                    view.findViewById(R.id.contact_text),
                    view.findViewById(R.id.sms_button),
                    view.findViewById(R.id.sms_button_divider),
                    view.findViewById(R.id.chat_button),
                    view.findViewById(R.id.call_button),
                    view.findViewById(R.id.call_and_chat_and_sms_icons)
                )
                view.tag = holder
            }
        } else {
            // Reusing existing view, get the existing tag
            view = convertView
            // A recycled row comes from the pool for the same view type, so this cast matches the
            // holder created when the row was inflated.
            if (itemViewType == TYPE_ADDRESS) {
                holder = view.tag as ContactViewHolder
            } else {
                dividerHolder = view.tag as DividerViewHolder
            }
        }

        // Set data
        if (divider != null) { // Means that this is a title/divider position
            dividerHolder?.dividerTitle?.text = divider.title
        } else {
            // Reached only for address rows. The branch is chosen by mime type, and a mime type
            // matching none of the branches leaves the row as it was inflated or recycled.
            val contact = address!!
            when {
                contact.mimeType == Phone.CONTENT_ITEM_TYPE -> {
                    if (holder != null) {
                        val contactDisplayString = contact.typeLabel(context)
                        // The formatted number is what gets displayed, checked for SMS and passed
                        // to every listener.
                        val contactMethod = phoneNumberFormatter.format(contact.values[0])
                        val isDefault = contact.isDefault
                        val isSmsAllowed = menuPolicy.canSms(contactMethod)

                        // readOnly hides the whole icon group; the SMS and call buttons inside it
                        // are still set below.
                        holder.callAndChatAndSmsIcons.visibility = if (readOnly) View.GONE else View.VISIBLE

                        // SMS visibility comes from menuPolicy.canSms for this number, not from
                        // the smsEnabled flag. The chat button is always hidden on phone rows.
                        holder.smsButtonDivider.visibility = if (isSmsAllowed) View.VISIBLE else View.GONE
                        holder.smsButton.visibility = if (isSmsAllowed) View.VISIBLE else View.GONE

                        holder.chatButton.visibility = View.GONE

                        holder.callButton.visibility =
                            if (callEnabled) View.VISIBLE else View.GONE

                        // An empty type label falls back to contacts_call_phone_no_type. Otherwise
                        // the label is shown as is, while email and IM rows wrap it in a resource.
                        if (contactDisplayString.isEmpty()) {
                            bindContactText(holder, formatValue(R.string.contacts_call_phone_no_type))
                        } else {
                            bindContactText(holder, contactDisplayString)
                        }
                        bindContactDetails(holder, contactMethod, true, isDefault)

                        // The call button always gets the phone listener here. A tap on the row
                        // dials only when callEnabled is true, and its listener is cleared
                        // otherwise, since a recycled row may still carry one.
                        if (!readOnly) {
                            val phoneClickListener = PhoneClickListener(contactMethod, this, contactDisplayString, contact)
                            holder.callButton.setOnClickListener(phoneClickListener)
                            if (callEnabled) {
                                holder.contactDetailsInfo.setOnClickListener(phoneClickListener)
                            } else {
                                holder.contactDetailsInfo.setOnClickListener(null)
                            }

                            val smsClickListener = ClickHandler(contactMethod, this, 2) // For an sms button
                            holder.smsButton.setOnClickListener(smsClickListener)

                            // The long-press listener receives the whole ContactAddress as well as
                            // the formatted number.
                            holder.contactDetailsInfo.setBackgroundResource(R.drawable.voicemailbgnd_read)
                            holder.contactDetailsInfo.setOnLongClickListener(
                                PhoneLongClickListener(
                                    contactMethod,
                                    this,
                                    contact
                                )
                            )
                            holder.contactDetailsInfo.isFocusable = true
                        }
                    }
                }
                // Email rows hide the whole icon group, so the row itself is the only action
                // target; it is made clickable and focusable when not readOnly.
                contact.mimeType == Email.CONTENT_ITEM_TYPE -> {
                    if (holder != null) {
                        val contactDisplayString = contact.typeLabel(context)
                        val contactAddress: String = contact.values[0]
                        val isDefault = contact.isDefault
                        holder.callAndChatAndSmsIcons.visibility = View.GONE
                        if (contactDisplayString.isEmpty()) {
                            bindContactText(holder, formatValue(R.string.contacts_email_no_type))
                        } else {
                            bindContactText(holder, formatValue(R.string.contacts_email, contactDisplayString))
                        }
                        bindContactDetails(holder, contactAddress, false, isDefault)
                        if (!readOnly) {
                            val emailClickListener = EmailClickListener(contactAddress, this, 0)
                            holder.contactDetailsInfo.isClickable = true
                            holder.contactDetailsInfo.isFocusable = true
                            holder.contactDetailsInfo.setOnClickListener(emailClickListener)
                            holder.contactDetailsInfo.setBackgroundResource(R.drawable.voicemailbgnd_read)
                            holder.contactDetailsInfo.setOnLongClickListener(EmailLongClickListener(contactAddress, this, contact))
                        }
                    }
                }
                // The chat button shows only when the row is not readOnly, a conversation for this
                // address exists and is available, and IM is enabled. SMS and call buttons are
                // always hidden on these rows.
                contact.mimeType == "vnd.com.cysadex.accession.android/im" -> {
                    if (holder != null) {
                        val contactDisplayString = contact.typeLabel(context)
                        val contactNumber: String = contact.values[0]
                        holder.contactDetailsInfo.setVisibility(View.VISIBLE)
                        // Set to GONE here, then set again from showChatButton below, which
                        // decides the final state.
                        holder.callAndChatAndSmsIcons.setVisibility(View.GONE)

                        val conv = get<ConversationRepository>().findConversation(contactNumber)
                        val showChat = conv != null && conv.isAvailable()

                        val showChatButton = !readOnly && showChat && get<ImHelper>().isImEnabled(true)

                        holder.callAndChatAndSmsIcons.setVisibility(if (showChatButton) View.VISIBLE else View.GONE)
                        holder.chatButton.setVisibility(if (showChatButton) View.VISIBLE else View.GONE)

                        holder.smsButton.setVisibility(View.GONE)
                        holder.smsButtonDivider.setVisibility(View.GONE)

                        holder.callButton.setVisibility(
                            View.GONE
                        )

                        if (contactDisplayString.isEmpty()) {
                            bindContactText(holder, formatValue(R.string.contacts_im_no_type))
                        } else {
                            bindContactText(
                                holder,
                                formatValue(R.string.contacts_im, contactDisplayString)
                            )
                        }

                        bindContactDetails(holder, contactNumber, false, contact.isDefault)
                        // Unlike on phone and email rows, clickable, focusable and the background
                        // are set even when readOnly.
                        holder.contactDetailsInfo.setClickable(true)
                        holder.contactDetailsInfo.setFocusable(true)
                        holder.contactDetailsInfo.setBackgroundResource(R.drawable.voicemailbgnd_read)
                        // Listeners also require chatEnabled to be false, on top of the conditions
                        // used for the chat button's visibility. The row and the chat button share
                        // one listener.
                        if (!readOnly && !chatEnabled && showChat) {
                            if (get<ImHelper>().isImEnabled(true)) {
                                val chatClickListener = ImClickListener(this, contactNumber, 3)
                                holder.contactDetailsInfo.setOnClickListener(chatClickListener)
                                holder.chatButton.setOnClickListener(chatClickListener)
                            }
                        }
                    }
                }
                else -> { }
            }
        }
        return view
    }

    companion object {
        /**
         * View type ids must lie in the range 0 until getViewTypeCount(), here 0 and 1.
         */
        private const val TYPE_ADDRESS = 0
        private const val TYPE_DIVIDER = 1
        @JvmField val LOG = Logger2(ContactDetailsAdapter::class.java)
    }

    /** Where actions started from this screen are said to come from. */
    @JvmField
    val source = callerType
}
