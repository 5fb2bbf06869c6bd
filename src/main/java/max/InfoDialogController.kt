package max

import android.content.DialogInterface

/** A shown info dialog: close dismisses it and hands [onClosed] the result (null when there is none). */
class InfoDialogController(private val dialog: DialogInterface, private val onClosed: (Any?) -> Unit) {
    fun close(result: Any?) {
        dialog.dismiss()
        onClosed(result)
    }
}
