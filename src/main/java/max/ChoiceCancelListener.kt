package max

import android.content.DialogInterface
import com.cysadex.call.frontend.MakeCallActivity

/** Back on the "make call using" chooser: the activity decides whether the attempt ends. */
class ChoiceCancelListener(private val activity: MakeCallActivity, private val kind: Int) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        activity.onDialogCancelled(dialog)
    }
}
