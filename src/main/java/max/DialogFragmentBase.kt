package max

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R

/**
 * A progress dialog shown while a screen waits on background work; the user can't dismiss it, the
 * screen dismisses it when the work is done.
 */
open class DialogFragmentBase : BaseDialogFragment() {

    /** The text shown beside the spinner. */
    open val messageRes: Int
        get() = R.string.progress_please_wait

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base logs the dialog (and its page); the dialog shown is this one.
        super.onCreateDialog(savedInstanceState)
        val context = requireContext()
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.HORIZONTAL
        content.gravity = Gravity.CENTER_VERTICAL
        content.setPadding(padding, padding, padding, padding)
        content.addView(ProgressBar(context))
        val message = TextView(context)
        message.setText(messageRes)
        message.setPadding(padding, 0, 0, 0)
        content.addView(message)
        return AlertDialog.Builder(context).setView(content).create()
    }
}
