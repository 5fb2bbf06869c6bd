package max

import android.content.DialogInterface
import android.widget.EditText
import com.cysadex.ctd.frontend.CallbackNumbersActivity

/**
 * OK on the callback number dialog: saves the typed name and number as a new phone (position -1)
 * or in place of the phone at [position].
 */
class MyPhoneDialogOkListener(
    private val activity: CallbackNumbersActivity,
    private val nameBox: EditText?,
    private val numberBox: EditText?,
    private val position: Int,
    private val operation: EditOperation,
    private val dialogId: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        CallbackNumbersActivity.logger.log("$dialogId: OK ($operation)", 4)
        val name = nameBox?.text?.toString()?.trim() ?: ""
        val number = numberBox?.text?.toString()?.trim() ?: ""
        activity.saveMyPhone(MyPhone(name, number), if (operation == EditOperation.ADD) -1 else position)
    }
}
