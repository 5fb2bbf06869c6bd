/*
 * Shows an alert dialog listing the offline recipients from the fragment arguments and reporting
 * that they cannot be added. The "forMeeting" argument picks between meeting and conversation
 * wording for the title and body. It also decides whether each listed name gets an offline marker.
 * Pressing OK passes the "onlineBuddies" argument list to a ContactsCallback, found on the parent
 * fragment or else the host activity. The show override stops a second copy being added under a
 * tag that is already in use.
 */
package max

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.cysadex.cp.SonicNet_724.R

class CannotAddContactsDialog : BaseDialogFragment(), AdapterView.OnItemClickListener {
    private val cache5 = mutableMapOf<Any, Any>()
    /**
     * Interface to be implemented by the fragment or activity that will launch the Cannot Add Contacts dialog
     */
    interface ContactsCallback {
        fun onContacts(dialog: CannotAddContactsDialog, contacts: MutableList<Recipient>)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val arguments = requireArguments()
        // The "offlineBuddies" argument is required, and its absence throws a NullPointerException
        // here; "onlineBuddies" may be missing, and then OK hands nothing back.
        val offlineBuddies = arguments.getParcelableArrayList<Recipient>("offlineBuddies")!!
        val onlineBuddies = arguments.getParcelableArrayList<Recipient>("onlineBuddies")
        val forMeeting = arguments.getBoolean("forMeeting")
        val inflater = requireActivity().layoutInflater
        val v = inflater.inflate(R.layout.im_cannot_add_contacts_dialog_fragment, null)
        // Text corresponds to the type of dialog shown (conversation or meeting)
        val (textFirstPara, textSecondPara) = if (forMeeting) {
            Pair(
                    R.string.meeting_offline_contacts_dialog_body1,
                    R.string.meeting_offline_contacts_dialog_body2)
        } else {
            Pair(
                    R.string.cannot_add_offline_contacts_dialog_first_para_text,
                    R.string.cannot_add_offline_contacts_dialog_second_para_text)
        }

        v.findViewById<TextView>(R.id.firstPara).setText(textFirstPara)
        v.findViewById<TextView>(R.id.secondPara).setText(textSecondPara)
        val listView = v.findViewById<ListView>(R.id.list)
        // Names keep the order of offlineBuddies, so adapter position n shows recipient n.
        val names = offlineBuddies.map { it.displayName }
        // Conversation dialogs show presence and meeting dialogs show bare names, because
        // showPresence is the negation of forMeeting.
        val adapter = OfflineContactAdapter(requireActivity(), names, !forMeeting)
        listView.adapter = adapter
        listView.onItemClickListener = this
        // Title text corresponds to the type of dialog shown (conversation or meeting)
        val titleText = if (forMeeting) R.string.meeting_offline_contacts_dialog_title
                        else R.string.im_cannot_add_offline_contact_dialog_title
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(v)
            .setPositiveButton(R.string.global_OK) { _, _ ->
                // Hand the online contacts back to whoever launched the dialog
                val callback = (parentFragment ?: activity) as? ContactsCallback
                if (onlineBuddies != null) {
                    callback?.onContacts(this, onlineBuddies)
                }
            }
            .setTitle(titleText).create()
        return dialog
    }

    inner class OfflineContactAdapter(val activity: Activity, val names: List<String>, val showPresence: Boolean) :
            ArrayAdapter<String>(activity, R.layout.im_cannot_add_contacts_dialog_list_item, names) {

        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A fresh row is inflated on every call, and convertView is never reused; with a null
            // root, the attach flag has no effect.
            val v = activity.layoutInflater.inflate(R.layout.im_cannot_add_contacts_dialog_list_item, null, true)
            // With showPresence set, a name N becomes "N (X)", where X is the im_presence_offline
            // string; without it, the text is just N.
            v.findViewById<TextView>(R.id.txt)
                    .text = names[position] +
                             (if (showPresence) " (" + getString(R.string.im_presence_offline) + ")" else "")
            return v
        }

    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = Unit

    companion object {
        val LOG = Logger2(CannotAddContactsDialog::class.java)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A fragment already registered under the same tag makes this call do nothing, so repeated
        // show calls leave one dialog.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied whenever the view is torn down.
        clearCache()
    }

    override fun clearCache() {
        cache5.clear()
    }
}
