package max

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cysadex.cp.SonicNet_724.R

/**
 * StartupHelper's error dialog: ERROR_MESSAGE under TITLE_RES (the error title when 0). With
 * UPGRADE the app can't be used as it is, so OK closes the screen.
 */
class ErrorDialogFragment(private val helper: StartupHelper? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val titleRes = args.getInt("TITLE_RES", 0)
        val upgrade = args.getBoolean("UPGRADE", false)
        isCancelable = !upgrade
        return AlertDialog.Builder(requireActivity())
            .setTitle(if (titleRes != 0) titleRes else R.string.error_dialog_title)
            .setMessage(args.getString("ERROR_MESSAGE"))
            .setPositiveButton(R.string.global_OK) { _, _ ->
                if (upgrade) {
                    requireActivity().finish()
                }
            }
            .create()
    }
}
