package max

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the settings dialogs that change a credential: logs the dialog's page view when it is
 * created, and holds the dialog's published result.
 */
abstract class PasswordBaseDialog : AppCompatDialogFragment(), KoinComponent {

    val session: Analytics2 by inject()
    private val pages: ClientConfig by inject()
    val dialogHelper = DialogHelper2()

    /** The page the dialog is tracked as. */
    abstract val category: CallerType

    /** The dialog's name in logs. */
    abstract val title: String

    open fun logScreenView() {
        LOG.log("Show $title dialog", 4)
        pages.logPage(category)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logScreenView()
        return super.onCreateDialog(savedInstanceState)
    }

    fun createDialogBuilder(): AlertDialog.Builder =
        AlertDialog.Builder(requireActivity()).setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }

    /** Shows [message] for the failed request and publishes [result]. */
    abstract fun showError(message: String, result: ServiceResult)

    /** Drops what the dialog keeps between its views. */
    abstract fun clearCache()

    companion object {
        private val LOG = Logger2(PasswordBaseDialog::class.java)
    }
}
