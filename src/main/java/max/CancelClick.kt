package max

import android.content.DialogInterface

/** A dialog's cancel button: closes the dialog and does nothing else. */
class CancelClick private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    companion object {
        @JvmField
        val INSTANCE = CancelClick()
    }
}
