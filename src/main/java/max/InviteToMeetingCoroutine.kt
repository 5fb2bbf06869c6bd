/*
 * Starts a meeting and invites the recipients held by the activity's invitees fragment. It first
 * sorts them into online and offline on the meeting processor's dispatcher, with group ids always
 * counted as online. If anyone is offline, a non-cancelable dialog lists both groups and the
 * meeting is not started here. Otherwise startMeetingAndInvite gets the invitees. The Function2
 * form lets Java launch the same work as a coroutine block.
 */
package max

import android.os.Bundle
import com.cysadex.meeting.frontend.InviteMeetingParticipantsActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class InviteToMeetingCoroutine(private val activity: InviteMeetingParticipantsActivity) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

  /** For launching from Java (Builders.launch); the continuation argument is not used. */
  constructor(activity: InviteMeetingParticipantsActivity, @Suppress("UNUSED_PARAMETER") unused: Continuation<*>?) : this(activity)

  /** Runs the invitation as the block of a launched coroutine. */
  override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
    suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

  suspend operator fun invoke() {
    val coroutineDispatcher = InviteMeetingParticipantsActivity.getMeetingProcessor(activity).dispatcher

    // The invitees are read here, and the fragment is read again below, so the two reads are
    // separate.
    val invitees = withContext(coroutineDispatcher) {
      activity.inviteesFragment?.recipients ?: emptySet()
    }

    // Shows the offline dialog if any invitee is offline
    val isAnyInviteeOffline = withContext(coroutineDispatcher) {
      val fragment = activity.inviteesFragment
      if (fragment != null) {
        val onlineRecipients = ArrayList<Recipient>()
        val offlineRecipients = ArrayList<Recipient>()
        for (recipient in fragment.recipients) {
          // Group ids skip the presence lookup entirely.
          if (RosterSource.isGroup(recipient.id)) {
            onlineRecipients.add(recipient)
            continue
          }
          val presence = fragment.presenceRepository.getPresence(recipient.address)
          // A null presence counts the recipient as offline.
          if (presence != null && presence.isOnline) {
            onlineRecipients.add(recipient)
            continue
          }
          offlineRecipients.add(recipient)
        }
        if (offlineRecipients.isNotEmpty()) {
          val dialog = OfflineRecipientsDialog()
          // The dialog targets the invitees fragment, so its outcome is delivered there and not
          // back to this function.
          dialog.setTargetFragment(fragment, 0)
          dialog.isCancelable = false
          val bundle = Bundle(2)
          bundle.putParcelableArrayList("offlineBuddies", offlineRecipients)
          bundle.putParcelableArrayList("onlineBuddies", onlineRecipients)
          bundle.putBoolean("forMeeting", true)
          dialog.arguments = bundle
          dialog.show(fragment.hostActivity.supportFragmentManager, "attachment_type_chooser")
        }
        offlineRecipients.isNotEmpty()
      } else {
        false
      }
    }

    // This reduces to "no invitees, or none offline". Example: three invitees with one offline
    // show the dialog and skip this call. A missing fragment gives an empty set and starts the
    // meeting with no invitees.
    if (invitees.isEmpty() || (invitees.isNotEmpty() && !isAnyInviteeOffline)) {
      activity.startMeetingAndInvite(invitees)
    }
  }
}
