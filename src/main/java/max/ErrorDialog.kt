package max

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R

/** Tells the user a critical error happened and offers to report the problem. */
class ErrorDialog(@JvmField val context: Context) {

    fun show(): Dialog = AlertDialog.Builder(context)
        .setTitle(R.string.critical_error_title)
        .setMessage(R.string.critical_error_message)
        .setPositiveButton(R.string.critical_error_report, DialogClickListener2(this, 2))
        .setNegativeButton(android.R.string.cancel, null)
        .show()

    companion object {
        @JvmField
        val LOG = Logger2(ErrorDialog::class.java)
    }
}
