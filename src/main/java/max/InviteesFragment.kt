package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The invite screen's page of chat contacts: the people chosen to be invited to the meeting
 * ([recipients]), listed by name.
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
        val list = ListView(inflater.context)
        list.id = com.cysadex.cp.SonicNet_724.R.id.invitees_list
        adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, ArrayList())
        list.adapter = adapter
        refresh()
        return list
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
