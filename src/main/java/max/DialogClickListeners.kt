package max

import android.content.DialogInterface

/** Shared dialog button listeners. */
object DialogClickListeners {
    /** OK closes the dialog. */
    @JvmField
    val okButton = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

    /** As [okButton]. */
    @JvmField
    val okListener = okButton
}
