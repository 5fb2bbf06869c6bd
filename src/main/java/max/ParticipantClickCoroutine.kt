/*
 * Sends a tap on a participant row either to the contact details screen or to the add-contact
 * screen. The cursor is taken from the adapter on the calling dispatcher. The entry is built from
 * it on the fragment's background dispatcher through loadParticipant. withContext then resumes on
 * the original dispatcher before any activity is started.
 */
package max

import android.content.Intent
import com.cysadex.contacts.frontend.ContactDetailsActivity
import com.cysadex.contacts.frontend.ContactEditActivity
import kotlinx.coroutines.withContext

/**
 * Coroutine body run when a participant in IMViewParticipantsFragment is clicked: opens the
 * participant's contact details, or starts adding them as a contact.
 */
internal suspend fun handleParticipantClick(
    participants: ParticipantsAdapter,
    position: Int,
    contextFragment: IMViewParticipantsFragment
) {
    val cursor = participants.getCursor(position)

    val entry = withContext(IMViewParticipantsFragment.getDispatchers(contextFragment).background) {
        loadParticipant(cursor, contextFragment)
    }

    // An entry that is null (no cursor) or is not a contact falls to the add-contact branch.
    if (entry != null && entry.isContact) {
        // View contact details
        IMViewParticipantsFragment.LOG.info("View contact")
        val context = contextFragment.requireActivity()
        val contactStallModule = contextFragment.getAnalytics()
        val contactId = entry.contactId
        val readOnly = contextFragment.readOnly
        val deviceConversationId = contextFragment.pageSource

        // A contact with a null or empty id opens nothing and reports nothing.
        if (!contactId.isNullOrEmpty()) {
            AnalyticsReporting.reportContactViewed(contactStallModule.tracker, ContactSource.MAX, deviceConversationId)
            val intent = Intent(context, ContactDetailsActivity::class.java)
            intent.putExtra("prevent chat", false)
            intent.putExtra("inhibit_click_handler", false)
            // readOnly is passed through from the participants fragment, while chat and click
            // handling stay enabled.
            intent.putExtra("read only", readOnly)
            intent.putExtra("DisplayContactId", contactId)
            intent.setFlags(67108864)
            context.startActivity(intent)
        }
    } else {
        // Add contact
        IMViewParticipantsFragment.LOG.info("Add contact")
        contextFragment.getActionTracker().track("IM start add contact")
        val context = contextFragment.requireContext()
        // Without an entry, the editor opens with no remote jid extra.
        val remoteJid: String? = entry?.jid
        val intent = Intent(context, ContactEditActivity::class.java)
        intent.putExtra("extra is chat contact", true)
        intent.putExtra("fromPageName", CallerType.CHAT_VIEW_PARTICIPANTS)
        if (remoteJid != null) {
            intent.putExtra("remote jid", remoteJid)
        }
        context.startActivity(intent)
    }
}
