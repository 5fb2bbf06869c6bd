package com.cysadex.vm.frontend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.ContactsBarFragment
import max.Recipient
import max.RecipientAutoCompleteAdapter

/**
 * The address bar of the forward-voicemail screen: the numbers the voicemail is forwarded to.
 * The chosen recipients are kept in the preferences under [PREFERENCE_NAME] as they change, where
 * the screen's ForwardViewModel reads them when sending.
 */
class ForwardVoicemailAsVoicemailSelectContactsBarFragment : ContactsBarFragment() {

    /** Told a picker option was chosen (the host's pick of where recipients come from). */
    interface PickerSelectedListener {
        fun onShareOptionSelected(n: Int)
    }

    /** Told when a recipient's chip is tapped (the screen opens the contact). */
    var contactClickListener: ((Recipient) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.forward_voicemail_contacts_bar, container, false)

    override fun getPreferenceName(): String = PREFERENCE_NAME

    override fun showLookupUnresolved(unresolvedRecipients: List<Recipient>) {
        val names = unresolvedRecipients.joinToString { it.displayName }
        Toast.makeText(requireContext(), getString(R.string.forward_voicemail_unresolved_recipients, names), Toast.LENGTH_LONG).show()
    }

    override fun onRecipientClicked(recipient: Recipient) {
        contactClickListener?.invoke(recipient)
    }

    /** Voicemail is forwarded to numbers: a recipient is resolved once it has one. */
    override fun isResolved(recipient: Recipient): Boolean = recipient.number.any { it.isDigit() }

    /** The list picker, holding the recipients already chosen; it hands back those chosen ("recipients"). */
    override fun createPickerIntent(): Intent =
        Intent(requireContext(), ForwardVoicemailAsVoicemailChooseContactsFromListActivity::class.java)
            .putParcelableArrayListExtra("recipients", ArrayList(recipients))

    override fun findAddButton(root: View): View = root.findViewById(R.id.forwardVoicemailAddRecipientButton)

    override fun createAutoCompleteAdapter(): RecipientAutoCompleteAdapter = RecipientAutoCompleteAdapter(requireContext())

    /** The hint shows only while no recipient is chosen. */
    override fun updateHint() {
        contactsEntryView.hint = if (recipients.isEmpty()) getString(R.string.forward_voicemail_recipients_hint) else null
    }

    override fun addRecipient(rec: Recipient) {
        super.addRecipient(rec)
        persistRecipients()
        // The screen's send button follows the stored recipients (its view model is set once the screen is created).
        (activity as? ForwardVoicemailAsVoicemailActivity)?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            ?.viewModel?.updateState {}
    }

    companion object {
        const val PREFERENCE_NAME = "voicemail forward recipients"
    }
}
