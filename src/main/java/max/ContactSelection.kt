package max

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The voicemail forward screen's list picker (ForwardVoicemailAsVoicemailChooseContactsFromListActivity). */
typealias ContactPickerFragment = ForwardVoicemailContactsFragment

/** An address a message goes to, as the pickers name it: a Recipient. */
typealias ChatAddress = Recipient

/** A recipient reached at one of a contact's numbers. */
fun Recipient.Companion.fromContactNumber(name: String?, number: String): Recipient = fromNumber(name, number)

/** Which of the app's contacts a selection list shows: with phoneNumbersOnly, those with a number. */
data class ContactListOptions(val phoneNumbersOnly: Boolean)

/** The views of a contact selection list (layout fragment_contact_selection). */
class ContactSelectionBinding(val root: View) {
    val title: TextView = root.findViewById(R.id.contactSelectionTitle)
    val empty: TextView = root.findViewById(R.id.contactSelectionEmpty)
    val list: RecyclerView = root.findViewById(R.id.contactSelectionList)
    val selectButton: MaterialButton = root.findViewById(R.id.contactSelectionSelectButton)
}

/**
 * A list of the app's contacts the user picks several recipients from: [selectedRecipients] starts
 * with the "recipients" argument (those already chosen), the subclass's adapter changes it as rows
 * are tapped, and the select button hands it back (finishWithRecipients).
 */
abstract class ContactSelectionFragment<A : RecyclerView.Adapter<*>> : Fragment(), KoinComponent {

    @JvmField
    protected val selectedRecipients: MutableList<Recipient> = ArrayList()

    protected lateinit var binding: ContactSelectionBinding

    abstract fun finishWithRecipients()

    abstract fun updateSelectionButton()

    abstract fun getScreenType(): CallerType

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    abstract fun getContactListOptions(): ContactListOptions

    abstract fun getEmptyTextResId(): Int

    abstract fun getTitleResId(): Int

    open fun clearViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelableArrayList<Recipient>("recipients")?.let { selectedRecipients.addAll(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_contact_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactSelectionBinding(view)
        binding.title.setText(getTitleResId())
        binding.empty.setText(getEmptyTextResId())
        val adapter = createAdapter()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.selectButton.setOnClickListener {
            LOG.logUserAction("Clicked select on " + getScreenType() + " with " + selectedRecipients.size + " recipients")
            finishWithRecipients()
        }
        updateSelectionButton()
        loadContacts(adapter)
    }

    /** Reads the app's contacts off the main thread (those the options list), then shows them. */
    private fun loadContacts(adapter: RecyclerView.Adapter<*>) {
        val options = getContactListOptions()
        val database = get<DatabaseProvider>().open()
        viewLifecycleOwner.lifecycleScope.launch {
            val contacts = withContext(Dispatchers.IO) {
                database.displayContactDao().getAll().map { contact ->
                    ContactInfo.from(contact, database.rawContactDao().getByDisplayContactId(contact.id))
                }
            }.filter { !options.phoneNumbersOnly || it.numbers.isNotEmpty() }
                .sortedBy { it.name.lowercase() }
                .map { Contact(it.contactId ?: "", it.name, it.numbers, it.chatAddress) }
            (adapter as? ContactSelectionAdapter)?.setContacts(contacts)
            binding.empty.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val LOG = Logger2(ContactSelectionFragment::class.java)
    }
}

/**
 * The rows of a contact selection list: one for each number of each contact (name and number),
 * shown activated while the contact is among the listener's selection. A tap selects the row's
 * number, or unselects a contact already selected.
 */
class ContactSelectionAdapter(private val activity: Activity, private val listener: Listener) :
    RecyclerView.Adapter<ContactSelectionAdapter.Row>() {

    interface Listener {
        fun onContactSelected(selectedContact: Contact, phoneNumber: String)
        fun onContactUnselected(selectedContact: Contact)
        fun isContactAlreadySelected(selectedContact: Contact): Boolean
    }

    private var rows: List<Pair<Contact, String>> = emptyList()

    fun setContacts(contacts: List<Contact>) {
        rows = contacts.flatMap { contact -> contact.phoneNumbers.map { contact to it } }
        notifyDataSetChanged()
    }

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val number: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_activated_2, parent, false))

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val (contact, number) = rows[position]
        holder.name.text = contact.name
        holder.number.text = number
        holder.itemView.isActivated = listener.isContactAlreadySelected(contact)
        holder.itemView.setOnClickListener {
            if (listener.isContactAlreadySelected(contact)) {
                listener.onContactUnselected(contact)
            } else {
                listener.onContactSelected(contact, number)
            }
            notifyDataSetChanged()
        }
    }
}
