/*
 * Keeps a list of chat recipients in step with contact picks and derives two flags from it, which
 * hasChatSupport and isPhoneOnly report. selectContact and addAddresses refresh the flags and then
 * call onRecipientsChanged. Setting predefined recipients refreshes only the flags. The
 * conversation id comes from the activity intent, and the list, id and meeting flag go into the
 * saved state bundle.
 */
package max

import max.Logger2 as Logger
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * List some recipients
 *
 **/
abstract class RecipientListFragment : ContactsSearchHandler<RecipientItem>(),
        RecipientSelectionHandler, RecipientItem.RecipientCallback {
    protected var conversationId: String? = null
    protected var isMeeting: Boolean = false
    /**
     * Copied from isMeeting once, when the object is built, so later assignments to isMeeting
     * leave it unchanged.
     */
    @JvmField
    protected var meetingMode: Boolean = isMeeting
    protected var chatSupport: Boolean = false
    private var allParticipantsCompatible: Boolean = false

    override fun setPredefinedRecipients(predefinedNumbers: ArrayList<ChatAddress>?) {
        super.setPredefinedRecipients(predefinedNumbers)
        updateParticipantFlags()
    }

    /**
     * Meeting takes precedence over single chat, which takes precedence over the group case; in a
     * meeting, chat is supported but participants are not treated as all compatible.
     */
    protected fun updateParticipantFlags() {
        if (isMeeting) {
            this.chatSupport = true
            this.allParticipantsCompatible = false
        } else if (isSingleChat) {
            this.chatSupport = true
            this.allParticipantsCompatible = true
        } else {
            this.chatSupport = false
            this.allParticipantsCompatible = false
            // The loop stops after the first recipient. With none, both flags stay false. For A
            // (compatible) then B (not), both become true, since only A is checked.
            for (address in recipients) {
                this.chatSupport = true
                this.allParticipantsCompatible = address.isCompatible
                break
            }
        }
    }

    /**
     * Removes rather than adds: the single address, then each map value, is dropped from
     * recipients before flags and listeners are refreshed.
     */
    public override fun addAddresses(addresses: HashMap<String, String>, address: String?) {
        LOG.info("Remove contact with: " + PhoneNumberFormatter.formatAll(addresses) + " and " + PhoneNumberFormatter.format(address))
        if (address != null) {
            val chatAddress = ChatAddress.forAddress(null, address)
            recipients.remove(chatAddress)
        }
        for (fromAddress in addresses.values) {
            recipients.remove(ChatAddress.forNumber(null, fromAddress))
        }
        updateParticipantFlags()
        onRecipientsChanged()
    }

    override fun onSelect(selection: ChatAddress) {
        val item = (adapter as? RecipientItem)
        if (item != null) {
            // The adapter must hold a pending checkbox here, or the non-null assertion throws.
            item.pendingCheckbox!!.isChecked = true
            item.pendingCheckbox = null
            item.callback.selectContact(selection)
            item.callback.notifyChanged()
        }
    }

    override fun notifyChanged() {
        if (adapter is ScrollAdapter<*>) {
            (adapter as ScrollAdapter<*>).notifyDataSetChanged()
        }
        if (searchAdapter is ScrollAdapter<*>) {
            (searchAdapter as ScrollAdapter<*>).notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val intent = requireActivity().intent
        // Read before the superclass call, so the id is already set while that call runs.
        this.conversationId = intent.getStringExtra("conversation id")

        super.onActivityCreated(savedInstanceState)
    }

    public override fun onSaveInstanceState(map: Bundle) {
        super.onSaveInstanceState(map)
        // The id uses the same key as the intent extra read in onActivityCreated and is written
        // only when set.
        map.putParcelableArrayList("recipients", ArrayList<Parcelable>(recipients))
        val s = this.conversationId
        if (s != null) {
            map.putString("conversation id", s)
        }
        map.putBoolean("is meeting", this.isMeeting)
    }

    override fun showBlockedReasons(items: List<ContactsSearchResult>) {
        val fragmentActivity = activity
        ContactsSearchResult.LOG.info("Checked incompatible contact, reasons: $items")
        // Only the item the shared comparator sorts first is shown, so the list must hold at least
        // one item.
        Collections.sort(items, ContactsSearchResult.COMPARATOR)
        items[0].show(fragmentActivity, null)
    }

    override fun canAddAddresses(addresses: HashMap<String, String>, address: String?): Boolean {
        if (address != null && recipients.contains(ChatAddress.forAddress(null, address))) {
            return true
        }
        for (item in addresses.values) {
            if (recipients.contains(ChatAddress.forNumber(null, item))) {
                return true
            }
        }
        return false
    }

    /**
     * Adds the selected contact to the recipients if it isn't in the list yet.
     *
     * @param user
     *            - a selected contact
     */
    override fun selectContact(user: ChatAddress) {
        // A duplicate is not added again, but onRecipientsChanged still runs either way.
        if (!recipients.contains(user)) {
            LOG.info("Add participant: $user")
            recipients.add(user)
            updateParticipantFlags()
        }
        onRecipientsChanged()
    }

    override fun clearSelection() {
        val item = (adapter as? RecipientItem)
        if (item != null) {
            item.pendingCheckbox?.isChecked = false
            item.pendingCheckbox = null
        }
    }

    override fun isMeetingMode(): Boolean {
        return meetingMode
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun hasChatSupport(): Boolean {
        return chatSupport
    }

    override fun isPhoneOnly(): Boolean {
        return allParticipantsCompatible
    }

    override fun clearViews() {
        viewCache.clear()
    }

    protected val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    companion object {
        private val LOG = Logger(RecipientListFragment::class.java)
    }


}
