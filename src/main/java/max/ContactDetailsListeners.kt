package max

import android.content.DialogInterface
import android.view.View
import com.cysadex.contacts.frontend.ContactDetailsActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The contact details screen the adapter shows rows for. */
private val ContactDetailsAdapter.detailsActivity: ContactDetailsActivity
    get() = context as ContactDetailsActivity

/** A tap on a phone row or its call button: calls the number. */
class PhoneClickListener(
    private val number: String,
    private val adapter: ContactDetailsAdapter,
    private val typeLabel: String,
    private val address: ContactAddress
) : View.OnClickListener, KoinComponent {
    override fun onClick(view: View) {
        ContactDetailsAdapter.ContactMenuOption.CALL.performAction(adapter.detailsActivity, get { org.koin.core.parameter.parametersOf(adapter.detailsActivity) },
            get(), get { org.koin.core.parameter.parametersOf(adapter.detailsActivity) }, address, adapter.name)
    }
}

/** A long press on a phone row: the row's menu. */
class PhoneLongClickListener(
    private val number: String,
    private val adapter: ContactDetailsAdapter,
    private val address: ContactAddress
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.showContextMenu(address)
        return true
    }
}

/** A tap on an email row: starts an email to the address. */
class EmailClickListener(
    private val emailAddress: String,
    private val adapter: ContactDetailsAdapter,
    private val kind: Int
) : View.OnClickListener, KoinComponent {
    override fun onClick(view: View) {
        get<EmailActions>().sendEmail(emailAddress, adapter.callerType)
    }
}

/** A long press on an email row: the row's menu. */
class EmailLongClickListener(
    private val emailAddress: String,
    private val adapter: ContactDetailsAdapter,
    private val address: ContactAddress
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.showContextMenu(address)
        return true
    }
}

/** A tap on a chat row or its chat button: opens the chat with the address. */
class ImClickListener(
    private val adapter: ContactDetailsAdapter,
    private val chatAddress: String,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = adapter.detailsActivity
        val intent = android.content.Intent(activity, com.cysadex.im.frontend.conversation.IMActivity::class.java)
        intent.putExtra("conversation_summary_type", ConversationSummaryType.NON_CONTACT)
        intent.putExtra("conversation id", chatAddress)
        activity.startActivity(intent)
    }
}

/** A choice in a row's menu: runs the option at the chosen position on the row's address. */
class ContactMenuClickListener(
    private val options: List<ContactDetailsAdapter.ContactMenuOption>,
    private val adapter: ContactDetailsAdapter,
    private val address: ContactAddress
) : DialogInterface.OnClickListener, KoinComponent {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = adapter.detailsActivity
        options[which].performAction(activity, get { org.koin.core.parameter.parametersOf(activity) }, get(),
            get { org.koin.core.parameter.parametersOf(activity) }, address, adapter.name)
    }
}
