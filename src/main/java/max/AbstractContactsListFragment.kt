package max

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cysadex.contacts.frontend.ContactsLinearLayoutManager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.opensource.common.frontend.RecyclerViewFastScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A list of the app's contacts (the DisplayContact table, with the numbers and chat address of
 * each contact's rows). In search mode the list keeps only the contacts with a name word starting
 * with the text of the host's search box (the FTS index), or a number or chat address holding it (the host is a SearchHost). A tap on a row goes
 * to onContactSelected.
 */
abstract class AbstractContactsListFragment : Fragment(), KoinComponent {

    /** True while the list is filtered by the host's search box. */
    var inSearchMode = false
        private set
    private var allContacts: List<ContactInfo> = emptyList()
    private var query = ""
    private val adapter = ContactsAdapter()
    private var searchWatcher: TextWatcher? = null
    /** The ids of the contacts whose name has a word starting with the query (the FTS search). */
    private var nameMatches: Set<String> = emptySet()

    /** Whether a contact is listed at all; all contacts unless a subclass says otherwise. */
    open fun isListed(contact: ContactInfo): Boolean = true

    abstract fun onContactSelected(view: View, contact: ContactInfo)

    /** The list's rows for a contact: one row, unless a subclass lists it otherwise. */
    open fun rowsOf(contact: ContactInfo): List<ContactInfo> = listOf(contact)

    /** Whether the list offers a fast scroller; long lists of all contacts do. */
    open fun isFastScrollEnabled(): Boolean = !inSearchMode

    fun getHostActivity(): FragmentActivity = requireActivity()

    fun analyticsContext(): Analytics2 = get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val list = RecyclerView(inflater.context)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val scroller = RecyclerViewFastScroller(inflater.context)
        scroller.id = R.id.contactsFastScrollerView
        fastScrollerView = scroller
        list.layoutManager = ContactsLinearLayoutManager(list, scroller, this, inflater.context)
        list.adapter = adapter
        val width = (24 * inflater.context.resources.displayMetrics.density).toInt()
        return FrameLayout(inflater.context).apply {
            addView(list)
            addView(scroller, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list follows the app's contact store: each change to its tables reads the contacts again.
        get<DatabaseProvider>().open().displayContactDao().liveAll().observe(viewLifecycleOwner) { loadContacts() }
    }

    override fun onDestroyView() {
        setSearchMode(false)
        super.onDestroyView()
    }

    /** Reads the contacts off the main thread, then shows them. */
    fun loadContacts() {
        val database = get<DatabaseProvider>().open()
        viewLifecycleOwner.lifecycleScope.launch {
            val contacts = withContext(Dispatchers.IO) {
                database.displayContactDao().getAll().map { contact ->
                    ContactInfo.from(contact, database.rawContactDao().getByDisplayContactId(contact.id))
                }
            }
            allContacts = contacts.filter { isListed(it) }.sortedBy { it.name.lowercase() }.flatMap { rowsOf(it) }
            refresh()
        }
    }

    /** Turns search mode on (following the host's search box) or off (the whole list again). */
    open fun setSearchMode(searching: Boolean) {
        if (searching == inSearchMode) return
        inSearchMode = searching
        val searchBox = searchBox()
        if (searching) {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    query = s?.toString()?.trim() ?: ""
                    search()
                }
            }
            searchBox?.addTextChangedListener(watcher)
            searchWatcher = watcher
            query = searchBox?.text?.toString()?.trim() ?: ""
        } else {
            searchWatcher?.let { searchBox?.removeTextChangedListener(it) }
            searchWatcher = null
            query = ""
        }
        search()
    }

    /** The host's search box the list follows in search mode. */
    open fun searchBox(): TextInputEditText? = (activity as? SearchHost)?.searchEditText()

    /** Looks the query's name up in the contacts' full-text index (off the main thread), then filters. */
    private fun search() {
        val text = query
        if (!inSearchMode || text.isEmpty()) {
            nameMatches = emptySet()
            refresh()
            return
        }
        val database = get<DatabaseProvider>().open()
        lifecycleScope.launch {
            val ids = withContext(Dispatchers.IO) { database.displayContactFtsDao().searchIds(text) }.toSet()
            if (text == query) {
                nameMatches = ids
                refresh()
            }
        }
    }

    private fun matches(contact: ContactInfo): Boolean {
        if (!inSearchMode || query.isEmpty()) return true
        val digits = query.filter { it.isDigit() }
        return contact.contactId in nameMatches ||
            contact.chatAddress?.contains(query, ignoreCase = true) == true ||
            (digits.isNotEmpty() && contact.numbers.any { number -> number.filter { it.isDigit() }.contains(digits) })
    }

    private fun refresh() {
        adapter.contacts = allContacts.filter { matches(it) }
        adapter.notifyDataSetChanged()
    }

    private inner class ContactsAdapter : RecyclerView.Adapter<ContactsAdapter.Row>() {
        var contacts: List<ContactInfo> = emptyList()

        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(android.R.id.text1)
            val subtitle: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount(): Int = contacts.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val contact = contacts[position]
            holder.title.text = contact.name
            holder.subtitle.text = contact.numbers.firstOrNull() ?: contact.chatAddress ?: ""
            holder.itemView.setOnClickListener { view -> onContactSelected(view, contact) }
            holder.itemView.setOnCreateContextMenuListener { menu, _, _ -> onCreateContactMenu(menu, contact) }
        }
    }

    companion object {
        @JvmField
        val log = Logger2(AbstractContactsListFragment::class.java)
    }

    /** The list's fast scroller; its layout manager shows it while the whole list can scroll. */
    var fastScrollerView: RecyclerViewFastScroller? = null

    /** A long press on a contact's row builds its context menu here; none unless a subclass offers one. */
    open fun onCreateContactMenu(menu: android.view.ContextMenu, contact: ContactInfo) {}
}
