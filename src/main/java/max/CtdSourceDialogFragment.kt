/*
 * Shows a list dialog for picking the phone to call from, built from strings passed in the
 * fragment arguments. onCreateDialog turns those strings into an originator list, may append an
 * add-new entry, and gives that same list to both the adapter and the click listener, so a tapped
 * position maps to the entry shown. Cancelling through Back is reported to the hosting
 * MakeCallActivity.
 */
package max

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cysadex.call.frontend.MakeCallActivity
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.inject

class CtdSourceDialogFragment : BaseDialogFragment() {

    companion object {
        private val LOG = Logger2(CtdSourceDialogFragment::class.java)
    }

    private val ctdServiceLazy = inject<MessageDisplayer>()

    override fun onCancel(dialog: DialogInterface) {
        LOG.write("Clicked 'Back' to cancel select CTD source")

        val activity = activity as? MakeCallActivity
        // Requires a MakeCallActivity host; with any other host the cast yields null and the !!
        // throws.
        activity!!.onDialogCancelled(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val extras = requireArguments()
        val targetNumber = extras.getString("target_number")
        val targetName = extras.getString("target_name")
        val mailboxNumber = extras.getString("mailbox_number")
        val myPhonesString = extras.getString("my_phones_string")

        val activity = activity as? MakeCallActivity
        val originatorArray = OriginatorList.build(activity, myPhonesString, mailboxNumber)

        // Offer an entry for adding a new phone while there is room for one
        if (originatorArray.size < 5) {
            val data = TIEntry(getString(R.string.ctd_add_new_phone))
            originatorArray.add(data)
        }

        val adapter = OriginatorAdapter(activity, originatorArray)

        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.call_me_on_title)
        builder.setNegativeButton(getString(R.string.global_Cancel), IndexedDialogClickListener(activity, 1))
        builder.setAdapter(adapter, OriginatorClickListener(originatorArray, activity, targetNumber, targetName, this))

        val alert = builder.create()
        alert.setOnShowListener(IndexedShowListener(this, myPhonesString, 0))
        return alert
    }

}
