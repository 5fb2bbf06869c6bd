package max

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.cysadex.cp.SonicNet_724.R

/**
 * Lets the user choose when to be notified of new messages. The options offered are in the
 * "options" argument (NotifyWhenOption names), the current one in "current".
 */
class NotifyWhenDialog : AppCompatDialogFragment() {

    /** Told the option the user chose. */
    interface NotifyWhenListener {
        fun onNotifyWhenSelected(option: NotifyWhenOption)
    }

    var listener: NotifyWhenListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val options = args?.getStringArray(ARG_OPTIONS)?.map { NotifyWhenOption.valueOf(it) }
            ?: NotifyWhenOption.values().toList()
        val current = args?.getString(ARG_CURRENT)?.let { NotifyWhenOption.valueOf(it) }
        val labels = options.map { getString(it.labelRes) }.toTypedArray()
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.settings_notify_when_title)
            .setSingleChoiceItems(labels, options.indexOf(current)) { dialog, which ->
                LOG.info("Selected notify when option ${options[which]}")
                listener?.onNotifyWhenSelected(options[which])
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private val LOG = Logger2(NotifyWhenDialog::class.java)
        const val ARG_OPTIONS = "options"
        const val ARG_CURRENT = "current"
    }
}
