package max

import android.content.DialogInterface
import com.cysadex.ctd.frontend.CallbackNumbersActivity

/** Cancel on the callback number dialog: closes it and forgets the dialog state. */
class DialogNegativeClickListener(
    private val activity: CallbackNumbersActivity,
    private val operation: EditOperation,
    private val dialogId: String,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        CallbackNumbersActivity.logger.log("$dialogId: Cancel ($operation)", 4)
        activity.myPhonesConfig.showingDialog = false
        dialog.dismiss()
    }
}
