package max

import android.app.ProgressDialog
import android.content.Context

/** The progress shown while the voicemail box is being set up; dismiss closes it if it is showing. */
class InitProgressDialog {
    private var dialog: ProgressDialog? = null

    @Suppress("DEPRECATION")
    fun show(context: Context, message: CharSequence) {
        dismiss()
        dialog = ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
