package max

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cysadex.call.frontend.MakeCallActivity
import com.cysadex.ctd.frontend.CallbackNumbersActivity

/** An entry of the click-to-dial source chooser: one of the user's phones, or (no number) the add-new-phone entry. */
class TIEntry(val text: String, val number: String? = null)

/** The user's phones as the source chooser lists them: the stored phones, the first one carrying the mailbox's own number. */
object OriginatorList {
    fun build(context: Context?, myPhonesString: String?, mailboxNumber: String?): ArrayList<TIEntry> =
        MyPhonesCodec.decode(context!!, myPhonesString, mailboxNumber).mapTo(ArrayList()) { TIEntry(it.name, it.number) }
}

/** Lists the chooser's entries, name over number (the add-new-phone entry has no number). */
class OriginatorAdapter(context: Context?, private val entries: List<TIEntry>) : BaseAdapter() {

    override fun getCount(): Int = entries.size

    override fun getItem(position: Int): Any = entries[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = entries[position].text
        view.findViewById<TextView>(android.R.id.text2).text = entries[position].number
        return view
    }
}

/**
 * A click on the chooser: a phone starts the call status screen with that phone as the source (and
 * the contact the make-call screen was given); the add-new-phone entry opens the my-phones screen
 * adding one (MakeCallActivity takes no result back, so it closes).
 */
class OriginatorClickListener(
    private val entries: List<TIEntry>,
    private val activity: MakeCallActivity,
    private val targetNumber: String?,
    private val targetName: String?,
    private val fragment: DialogFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val entry = entries[which]
        if (entry.number == null) {
            fragment.startActivity(Intent(activity, CallbackNumbersActivity::class.java).putExtra("AddMyPhone", true))
            activity.finish()
        } else {
            activity.launchCallStatusActivity(entry.number, entry.text, targetNumber, targetName ?: targetNumber,
                activity.intent.getStringExtra("display_contact_id"))
        }
    }
}
