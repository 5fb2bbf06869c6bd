package max

import android.content.DialogInterface
import com.cysadex.ctd.frontend.CallbackNumbersActivity

/** The callback number dialog closed with back or a tap outside: forgets the dialog state. */
class MyPhoneDialogCancelListener(
    private val activity: CallbackNumbersActivity,
    private val operation: EditOperation,
    private val dialogId: String
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        CallbackNumbersActivity.logger.log("$dialogId: cancelled ($operation)", 4)
        activity.myPhonesConfig.showingDialog = false
    }
}
