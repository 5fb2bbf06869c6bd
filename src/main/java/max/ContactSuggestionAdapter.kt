/*
 * Backs a number field's auto-complete. The framework's Filter runs performFiltering off the main
 * thread, where lookup queries the phone numbers of device contacts matching the typed text.
 * publishResults then swaps the result into suggestions on the main thread and notifies the list.
 * Each row shows the name over the number, and choosing one puts only its number in the field. A
 * missing contacts permission gives no suggestions rather than an error.
 */
package max

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

/**
 * Suggests the phone numbers of the device's contacts whose name or number matches what is
 * typed in a number field; each suggestion is a [Recipient] (name and number).
 */
class ContactSuggestionAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private var suggestions: List<Recipient> = emptyList()

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): Recipient? = suggestions.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled row when one is given, else inflates the framework's two-line list
        // item.
        val view = (convertView ?: android.view.LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_2, parent, false))
        val recipient = suggestions[position]
        view.findViewById<TextView>(android.R.id.text1).text = recipient.displayName
        view.findViewById<TextView>(android.R.id.text2).text = recipient.number
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or blank text skips the query, so clearing the field empties the suggestions.
            val found = if (constraint.isNullOrBlank()) emptyList() else lookup(constraint.toString())
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            suggestions = (results?.values as? List<Recipient>) ?: emptyList()
            // With nothing to show the data is reported invalid, otherwise changed, so the list
            // redraws its rows.
            if (suggestions.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        // A chosen suggestion fills the field with its number only; anything that isn't a
        // Recipient gives empty text.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? Recipient)?.number ?: ""
    }

    private fun lookup(text: String): List<Recipient> {
        val uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(text))
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        val found = ArrayList<Recipient>()
        try {
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext() && found.size < 20) {
                    // Rows without a number are skipped and don't count toward the 20.
                    val number = cursor.getString(1) ?: continue
                    found.add(Recipient.create(cursor.getString(0), number))
                }
            }
        } catch (e: SecurityException) {
            LOG.log("No contacts permission for suggestions", 5)
        }
        return found
    }

    companion object {
        private val LOG = Logger2(ContactSuggestionAdapter::class.java)
    }
}
