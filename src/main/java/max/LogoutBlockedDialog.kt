package max

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cysadex.cp.SonicNet_724.R
import max.Logger2 as Logger

/** Tells the user that logging out is not possible right now (e.g. during a call); OK only closes it. */
class LogoutBlockedDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.logout_blocked_message)
            .setPositiveButton(R.string.global_OK, DialogClickListener.LOGOUT_BLOCKED_LISTENER)
            .create()

    companion object {
        @JvmField
        val LOG = Logger(LogoutBlockedDialog::class.java)
    }
}
