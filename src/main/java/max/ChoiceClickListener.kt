package max

import android.content.DialogInterface
import android.content.Intent
import com.cysadex.call.frontend.MakeCallActivity

/**
 * A pick in the "make call using" chooser: dials the same number again with the chosen call type
 * (as the outgoing_call_type extra) and closes this attempt.
 */
class ChoiceClickListener(
    private val activity: MakeCallActivity,
    private val items: List<CallerType>,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val type = items[which]
        LOG.log("Chose to make call using $type", 4)
        dialog.dismiss()
        activity.startActivity(Intent(activity.intent).putExtra("outgoing_call_type", type))
        activity.finish()
    }

    companion object {
        private val LOG = Logger2(ChoiceClickListener::class.java)
    }
}
