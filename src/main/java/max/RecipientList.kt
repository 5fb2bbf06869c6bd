package max

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R

/** The row holder of a recipient list (RecipientItem's rows). */
typealias RecipientItemHolder = SelectableItem.Holder

/** A list's adapter, as the recipient lists refresh it. */
typealias ScrollAdapter<VH> = RecyclerView.Adapter<VH>

/** Why a checked contact can't be added, as the recipient lists show it. */
typealias ContactsSearchResult = RecipientError

/** Why a contact checked in a recipient list can't be added; [show] tells the user. */
enum class RecipientError(private val message: Int) {
    MEETING_CONTACT_OFFLINE(R.string.recipient_error_meeting_contact_offline),
    NO_PHONE_NUMBER(R.string.recipient_error_no_phone_number),
    RECIPIENT_ALREADY_SELECTED(R.string.recipient_error_already_selected),
    NO_CHAT_ADDRESS(R.string.recipient_error_no_chat_address),
    NO_CHAT_ADDRESS_OR_NUMBER(R.string.recipient_error_no_chat_address_or_number);

    /** Shows the reason in a dialog over [activity]; [title] replaces the default title when given. */
    fun show(activity: FragmentActivity?, title: String?) {
        activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(title ?: activity.getString(R.string.recipient_error_title))
            .setMessage(message)
            .setPositiveButton(R.string.global_OK, null)
            .show()
    }

    companion object {
        @JvmField
        val LOG = Logger2(RecipientError::class.java)

        /** In the order declared: the first reason that applies is the one shown. */
        @JvmField
        val COMPARATOR: Comparator<RecipientError> = compareBy { it.ordinal }
    }
}

/**
 * Which contacts a recipient list offers: those with a number ([numbers]), with a chat address
 * ([chatAddresses]), with neither ([others]); [meeting] for a meeting's invitees.
 */
data class AdapterOptions(val numbers: Boolean, val chatAddresses: Boolean, val others: Boolean, val meeting: Boolean) {
    fun offers(contact: ContactInfo): Boolean =
        (numbers && contact.numbers.isNotEmpty()) || (chatAddresses && !contact.chatAddress.isNullOrEmpty()) ||
            (others && contact.numbers.isEmpty() && contact.chatAddress.isNullOrEmpty())
}

/** What a recipient list's selection handler is told by the rows and the number picker. */
interface RecipientSelectionHandler {
    fun onSelect(selection: ChatAddress)
    fun clearSelection()
    fun isMeetingMode(): Boolean
    fun clearViews()
}

/** An activity that keeps its fragment's arguments across recreation. */
interface ArgumentsActivity {
    var storedArguments: Bundle?
}

/** Strings the branding replaces (resource id to resource id); none unless the branding sets them. */
object MobileIcmSettings {
    @JvmStatic
    var stringOverrides: Map<Int, Int>? = null
}

/** Whether the recipient lists offer phone numbers (SMS through chat) as well as chat addresses. */
class ConversationRepositoryHolder(private val settings: ImSettings) {
    fun allowsNumbers(): Boolean = settings.isIntegratedSmsEnabled()
}

/** A recipient reached by SMS is the phone-only kind. */
val Recipient.isCompatible: Boolean
    get() = sms

fun Recipient.Companion.forAddress(name: String?, address: String): Recipient = Recipient.Factory.forAddress(name, address)

fun Recipient.Companion.forNumber(name: String?, number: String): Recipient = fromNumber(name, number)
