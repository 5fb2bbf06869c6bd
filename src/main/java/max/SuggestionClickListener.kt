package max

import android.view.View
import android.widget.AdapterView
import com.cysadex.meeting.frontend.DialOutActivity

/** Fills the dial-out screen with the contact number picked from the suggestions. */
class SuggestionClickListener(
    private val adapter: ContactSuggestionAdapter,
    private val activity: DialOutActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        adapter.getItem(position)?.let { activity.onParticipantSelected(it) }
    }
}
