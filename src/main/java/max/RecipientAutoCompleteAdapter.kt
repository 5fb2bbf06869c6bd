/*
 * Suggests recipients for text typed into an address field by scanning the app's contacts.
 * Android's Filter runs performFiltering off the UI thread and publishResults on it.
 * publishResults swaps in the new list and notifies observers, and getCount, getItem and getView
 * then read that list. Picking a suggestion puts its imAddress into the field through
 * convertResultToString.
 */
package max

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** An adapter that keeps a callback for the screen it serves; null clears it. */
interface AutoCompleteAdapterCallback {
    fun setCallback(callback: Any?)
}

/** Suggestions for what is typed in an address bar, each a recipient. */
abstract class SuggestionsAdapter : BaseAdapter(), Filterable {
    /** The recipient suggested at this position, or null. */
    abstract fun getSuggestion(position: Int): Recipient?
}

/**
 * Suggests the app's contacts whose name, chat address or number holds the typed text: one
 * suggestion for the chat address and one for each number (as an SMS recipient).
 */
open class RecipientAutoCompleteAdapter(private val context: Context) : SuggestionsAdapter(), AutoCompleteAdapterCallback, KoinComponent {

    /**
     * Replaced as a whole only in publishResults, so the list the views read stays the same
     * between notifications.
     */
    private var suggestions: List<Recipient> = emptyList()
    private var callback: Any? = null

    override fun setCallback(callback: Any?) {
        this.callback = callback
    }

    override fun getSuggestion(position: Int): Recipient? = suggestions.getOrNull(position)

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): Any? = getSuggestion(position)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Reuses convertView when one is given. The first line shows the recipient's display text and
     * the second its imAddress.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        val recipient = suggestions[position]
        view.findViewById<TextView>(android.R.id.text1).text = recipient.displayText()
        view.findViewById<TextView>(android.R.id.text2).text = recipient.imAddress
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or blank input trims to an empty string. For example, "   " becomes "", which
            // returns an empty list without opening the database.
            val typed = constraint?.toString()?.trim() ?: ""
            val found = if (typed.isEmpty()) emptyList() else matches(typed)
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing or non-list result clears the suggestions instead of throwing.
            suggestions = (results?.values as? List<Recipient>) ?: emptyList()
            notifyDataSetChanged()
        }

        // Anything that isn't a Recipient puts empty text into the field.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? Recipient)?.imAddress ?: ""
    }

    private fun matches(typed: String): List<Recipient> {
        val database = get<DatabaseProvider>().open()
        // Only digits are compared, so formatting does not matter. For example, typed "555-01"
        // gives "55501", and stored "(555) 0100" filters to "5550100", which contains it.
        val digits = typed.filter { it.isDigit() }
        val result = ArrayList<Recipient>()
        for (contact in database.displayContactDao().getAll()) {
            val info = ContactInfo.from(contact, database.rawContactDao().getByDisplayContactId(contact.id))
            // A name match adds the contact's chat address and every one of its numbers, whatever
            // the typed digits are.
            val nameMatches = info.name.contains(typed, ignoreCase = true)
            info.chatAddress?.let {
                if (nameMatches || it.contains(typed, ignoreCase = true)) result.add(Recipient.fromImAddress(info.name, it))
            }
            for (number in info.numbers) {
                // The isNotEmpty check is needed because an empty digit string is contained in
                // every number. Without it, typed text with no digits would suggest all numbers.
                if (nameMatches || (digits.isNotEmpty() && number.filter { c -> c.isDigit() }.contains(digits))) {
                    result.add(Recipient.fromNumber(info.name, number))
                }
            }
        }
        return result
    }
}
