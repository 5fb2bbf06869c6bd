package max

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.IMAddParticipantsActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The invite screen's page of chat contacts: the people chosen to be invited to the meeting
 * ([recipients]), listed by name, and the button that picks them from the contacts.
 */
class InviteesFragment : Fragment(), KoinComponent {

    /** The chosen invitees, in the order chosen. */
    val recipients: MutableSet<Recipient> = LinkedHashSet()

    val presenceRepository: PresenceRepository by inject()

    val hostActivity: AppCompatActivity
        get() = requireActivity() as AppCompatActivity

    private var adapter: ArrayAdapter<String>? = null

    fun setRecipients(list: List<Recipient>?) {
        recipients.clear()
        if (list != null) recipients.addAll(list)
        refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // The contacts list picks them (chat's add participants, for a meeting); the invite screen takes
        // back its "recipients" (request 101).
        page.addView(Button(inflater.context).apply {
            id = R.id.invitees_add_button
            setText(R.string.im_add_participants_title)
            setOnClickListener {
                hostActivity.startActivityForResult(Intent(context, IMAddParticipantsActivity::class.java)
                    .putExtra("is meeting", true).putParcelableArrayListExtra("recipients", ArrayList(recipients)), 101)
            }
        })
        val list = ListView(inflater.context)
        list.id = R.id.invitees_list
        adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, ArrayList())
        list.adapter = adapter
        page.addView(list)
        refresh()
        return page
    }

    private fun refresh() {
        adapter?.run {
            clear()
            addAll(recipients.map { it.displayName })
        }
    }

    /** Invitees have been entered (the invite screen invites them rather than going back a page). */
    fun hasTypedText(): Boolean = recipients.isNotEmpty()
}
