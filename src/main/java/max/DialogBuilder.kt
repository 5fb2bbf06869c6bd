package max

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Asks the user to confirm an action (delete, leave …) before it runs. When the user has chosen not
 * to be asked again (the boolean setting named dontAskKey), the action runs straight away.
 */
class DialogBuilder private constructor(
    private val fragment: Fragment,
    private val titleId: Int,
    private val messageId: Int,
    private val confirmId: Int,
    private val listener: Listener,
    private val dontAskKey: String
) {
    /** Runs the confirmed action. */
    fun interface Listener {
        fun onConfirmed()
    }

    fun show() {
        if (AppPrefs.getBoolean(dontAskKey, false)) {
            listener.onConfirmed()
            return
        }
        AlertDialog.Builder(fragment.requireActivity())
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(confirmId) { _, _ -> listener.onConfirmed() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        @JvmStatic
        fun newInstance(fragment: Fragment, titleId: Int, messageId: Int, confirmId: Int, listener: Listener, dontAskKey: String) =
            DialogBuilder(fragment, titleId, messageId, confirmId, listener, dontAskKey)
    }
}
