/*
 * Adapts the callback phone list for a ListView. Each row reuses or inflates the platform two-line
 * layout, shows a phone's name above its number, and gets a click listener holding the name, the
 * number, this presenter and the row's position. restoreDialog passes a saved config to the
 * activity and opens the dialog again.
 */
package max

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.cysadex.ctd.frontend.CallbackNumbersActivity

/**
 * Lists the callback phones (name over number). Tapping a phone opens the edit dialog for it
 * (CallbackNumberClickListener).
 */
class CallbackNumbersPresenter(
    @JvmField val activity: CallbackNumbersActivity,
    private val phones: List<MyPhone>
) : BaseAdapter() {

    override fun getCount(): Int = phones.size

    override fun getItem(position: Int): Any = phones[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps its views but gets new text and a new listener below, so nothing
        // from an earlier position is left on it.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        val phone = phones[position]
        view.findViewById<TextView>(android.R.id.text1).text = phone.name
        view.findViewById<TextView>(android.R.id.text2).text = phone.number
        view.setOnClickListener(CallbackNumberClickListener(phone.name, phone.number, this, position))
        return view
    }

    /** Opens again the dialog that was showing before the screen was recreated. */
    fun restoreDialog(config: CallbackNumbersActivity.MyPhonesConfig) = edit(config)

    /**
     * The config is put on the activity first, so it is already there when showDialog runs.
     */
    private fun edit(config: CallbackNumbersActivity.MyPhonesConfig) {
        activity.myPhonesConfig = config
        activity.showDialog(config.dialogNumberPosition == -1)
    }

    companion object {
        @JvmField
        val LOG = Logger2(CallbackNumbersPresenter::class.java)
    }
}
