package max

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cysadex.cp.SonicNet_724.R

/**
 * Tells the user that some invitees ("offlineBuddies") are offline, and lets them invite only the
 * online ones ("onlineBuddies") or all of them anyway; the answer goes to the invite screen.
 */
class OfflineRecipientsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val offline = args.getParcelableArrayList<Recipient>("offlineBuddies") ?: arrayListOf()
        val online = args.getParcelableArrayList<Recipient>("onlineBuddies") ?: arrayListOf()
        val names = offline.joinToString(", ") { it.displayName }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.offline_invitees_title)
            .setMessage(getString(R.string.offline_invitees_message, names))
            .setPositiveButton(R.string.offline_invitees_invite_all) { _, _ -> invite(online + offline) }
            .setNegativeButton(R.string.offline_invitees_invite_online) { _, _ -> invite(online) }
            .create()
    }

    private fun invite(recipients: List<Recipient>) {
        val activity = activity as? com.cysadex.meeting.frontend.InviteMeetingParticipantsActivity ?: return
        activity.startMeetingAndInvite(recipients.toSet())
    }
}
