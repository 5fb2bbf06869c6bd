/*
 * Contact picker for forwarding a voicemail. Each chosen phone number becomes one ChatAddress in
 * the inherited selectedRecipients. Selecting adds the address for the given number. Unselecting
 * removes the addresses for every number of that contact. Each change refreshes the button label
 * with the count. Finishing returns the list as the activity's result.
 */
package max

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import max.Logger2 as Logger

class ForwardVoicemailContactsFragment : ContactSelectionFragment<ContactSelectionAdapter>(), ContactSelectionAdapter.Listener {
    private val screenType = CallerType.VOICEMAIL_FORWARD_CONTACT
    private val titleResId = R.string.forward_as_voicemail_choose_recipients_from_list_activity_title
    private val emptyTextResId = R.string.forward_as_voicemail_choose_recipients_from_list_no_contact
    private val contactCache = mutableMapOf<Any, Any>()

    /**
     * Reuses the activity's launch intent as the result, so any extras it already carried are
     * returned too.
     */
    override fun finishWithRecipients() {
        val intent = requireActivity().intent
        intent.putParcelableArrayListExtra(
            "recipients",
            ArrayList(selectedRecipients)
        )
        intent.putExtra("clear_draft", false)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * The button stays enabled even with zero recipients; the count is passed twice, once to pick
     * the plural form and once as its argument.
     */
    override fun updateSelectionButton() {
        binding.selectButton.run {
            text = this@ForwardVoicemailContactsFragment.resources.getQuantityString(
                R.plurals.contact_edit_contact_count,
                selectedRecipients.size,
                selectedRecipients.size
            )
            isEnabled = true
        }
    }

    override fun getScreenType(): CallerType {
        return screenType
    }

    /**
     * Unselects the contact as a whole: addresses for all its numbers are removed, whichever
     * number was picked.
     */
    override fun onContactUnselected(selectedContact: Contact) {
        LOG.info("Contact unselected $selectedContact")
        val contactPhoneChatAddresses =
            selectedContact.phoneNumbers.map { ChatAddress.fromContactNumber(selectedContact.info.name, it) }
        contactPhoneChatAddresses.forEach { selectedRecipients.remove(it) }
        updateSelectionButton()
    }

    /**
     * True if any of the contact's numbers is selected; the set is rebuilt for each number
     * checked.
     */
    override fun isContactAlreadySelected(selectedContact: Contact): Boolean {
        return selectedContact.phoneNumbers.any() { selectedRecipients.toSet().contains(ChatAddress.fromContactNumber(selectedContact.info.name, it)) }
    }

    override fun onContactSelected(selectedContact: Contact, phoneNumber: String) {
        LOG.info("Contact selected $selectedContact")
        selectedRecipients.add(ChatAddress.fromContactNumber(selectedContact.info.name, phoneNumber))
        updateSelectionButton()
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ContactSelectionAdapter(requireActivity(), this)
    }

    override fun getContactListOptions(): ContactListOptions {
        return ContactListOptions(true)
    }

    override fun getEmptyTextResId(): Int {
        return emptyTextResId
    }

    override fun getTitleResId(): Int {
        return titleResId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        contactCache.clear()
    }

    companion object {
        private val LOG = Logger(ForwardVoicemailContactsFragment::class.java)
    }

}
