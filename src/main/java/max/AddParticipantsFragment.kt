/*
 * Lets the user pick recipients to add to a chat or meeting, or to hand back to a message
 * composer. onCreate first reads conversationId, isMeeting and withNumbersOnly from the host
 * activity's stored arguments, the saved state, or the fragment arguments. Those three values then
 * decide the analytics screen, the adapter settings, the selection button label and what
 * submitParticipants does. With no conversation, the selection goes back as the activity result.
 * For a group, a group conversation is launched. For a one-to-one chat with several picks, a new
 * chat screen opens.
 */
package max

import max.Logger2 as Logger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.IMNewActivity
import org.koin.core.component.inject

class AddParticipantsFragment : RecipientListFragment() {

  private val imRepository: RosterSource by inject()

  private val contactsRepository: ConversationRepositoryHolder by inject()

  private val imSender: GroupChatCreator by inject()

  // An overriding string, when one is set, replaces the default empty text
  private val emptyTextRes: Int = MobileIcmSettings.stringOverrides
    ?.get(R.string.you_have_no_im_contacts)
    ?.takeIf { it != 0 }
    ?: R.string.you_have_no_im_contacts

  /**
   * A conversation id wins over isMeeting, so a meeting screen that has a conversation id still
   * reports CHAT_ADD_PARTICIPANTS.
   */
  override fun getAnalyticsScreen(): CallerType {
    return if (conversationId != null) {
      CallerType.CHAT_ADD_PARTICIPANTS
    } else if (isMeeting) {
      CallerType.MEETING_ADD_PARTICIPANTS
    } else {
      CallerType.CHAT_CONTACTS_LIST
    }
  }

  override fun getTitleRes() = R.string.im_add_participants_title
  override fun getEmptyTextRes() = emptyTextRes

  override fun createAdapter(): RecyclerView.Adapter<RecipientItemHolder> =
    RecipientItem(requireActivity(), conversationId, withNumbersOnly || contactsRepository.allowsNumbers(), isMeeting, this)

  /**
   * When withNumbersOnly is set, numbers are always allowed and the second and third options are
   * false. Otherwise numbers follow contactsRepository.allowsNumbers() and both options are true.
   */
  override fun createAdapterOptions(): AdapterOptions = AdapterOptions(withNumbersOnly || contactsRepository.allowsNumbers(),
                                                                       !withNumbersOnly, !withNumbersOnly, isMeeting)

  /**
   * Example with a conversation and existingCount 3: selecting 5 shows a count of 2 and enables
   * the button, while selecting 3 shows the plain label and disables it.
   */
  override fun updateSelectionButton() {
    with(binding) {
      when {
        // An empty selection turns the button into an enabled clear action. This case is checked
        // before any count.
        selectedRecipients.size == 0 -> {
          selectButton.setText(R.string.chat_clear_recipients)
          selectButton.isEnabled = true
        }
        // Without a conversation, every selected recipient counts because none of them can already
        // be a participant.
        conversationId == null -> {
          with(selectedRecipients.size) {
            selectButton.text = resources.getQuantityString(R.plurals.chat_add_selected_recipients_with_count, this, this)
            selectButton.isEnabled = true
          }
        }
        // Only picks beyond existingCount are counted as additions.
        selectedRecipients.size > existingCount -> {
          with(selectedRecipients.size - existingCount) {
            selectButton.text = resources.getQuantityString(R.plurals.chat_add_selected_recipients_with_count, this, this)
            selectButton.isEnabled = true
          }
        }
        else -> {
          selectButton.text = getString(R.string.chat_add_selected_recipients)
          selectButton.isEnabled = false
        }
      }
    }
  }

  /**
   * Some cases do nothing: a group where every pick is already a participant, and a one-to-one
   * chat with a single pick.
   */
  override fun submitParticipants() {
    if (conversationId == null) {
      // No conversation: hand the selection back to the message composer
      LOG.logMessage("Return to Message Composer: ${selectedRecipients.toTypedArray().contentToString()}")
      // The activity's own launching intent is reused as the result data, so these extras are
      // added to whatever it already carries.
      val intent = requireActivity().intent.apply {
        putParcelableArrayListExtra("recipients", ArrayList<Recipient>(selectedRecipients))
        putExtra("clear_draft", false)
      }
      requireActivity().setResult(Activity.RESULT_OK, intent)
      requireActivity().finish()
    } else {
      val peer = conversationId!!
      // One pick that is not yet a participant is enough to send the whole selection to
      // launchConversation.
      if (RosterSource.isGroup(peer)) {
        // It's a group, so add the recipients unless all of them are already participants
        if (selectedRecipients.any { !imRepository.isParticipant(conversationId, it.id) }) {
          LOG.logMessage("Add to Group Chat: ${selectedRecipients.toTypedArray().contentToString()} and ${PhoneNumberFormatter.format(conversationId)}")
          analytics().tracker.track("User - IM - Add participants", mapOf("Type" to "Group"))
          saveRecipients()
          imSender.launchConversation(requireContext(), ConversationSummaryType.GROUP_CHAT, null, null,
                                      ArrayList(selectedRecipients), conversationId, null)
        }
      } else if (selectedRecipients.size > 1) {
        // It's not a group already but we're selecting more than one, so create a new group
        LOG.logMessage("Add to 1-1 Chat: ${selectedRecipients.toTypedArray().contentToString()} and ${PhoneNumberFormatter.format(conversationId)}")
        analytics().tracker.track("User - IM - Add participants", mapOf("Type" to "Chat"))
        saveRecipients()
        // A new chat screen is opened with clear_draft true, which the composer path above sets
        // false. This fragment's activity is not finished here.
        val intent = Intent(activity, IMNewActivity::class.java).apply {
          putParcelableArrayListExtra("recipients", ArrayList(selectedRecipients))
          putExtra("clear_draft", true)
        }
        startActivity(intent)
      }
    }
  }

  /**
   * The fields are set before super.onCreate so that anything the base class builds during that
   * call sees them.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val activityArguments = (activity as? ArgumentsActivity)?.storedArguments
    // Precedence is the activity's stored arguments, then the saved state, then the fragment
    // arguments.
    val argumentsBundle = activityArguments ?: savedInstanceState ?: arguments
    conversationId = argumentsBundle?.getString("conversation id")
    isMeeting = argumentsBundle?.getBoolean("is meeting") ?: false
    withNumbersOnly = argumentsBundle?.getBoolean("with numbers only") ?: false
    super.onCreate(savedInstanceState)
    // After a restore where the activity kept nothing, the saved state is stored back on the
    // activity. The context cast requires the host to be an ArgumentsActivity here.
    if (savedInstanceState != null && activityArguments == null) {
      (context as ArgumentsActivity).storedArguments = savedInstanceState
    }
  }

  companion object {
    /** The logger. */
    private val LOG = Logger(AddParticipantsFragment::class.java)
  }
}
