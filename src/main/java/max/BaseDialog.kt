package max

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the settings dialogs that edit one value: logs the dialog's page view when it is
 * created and holds the value's published state.
 */
abstract class BaseDialog : AppCompatDialogFragment(), KoinComponent {

    val session: Analytics2 by inject()
    private val pages: ClientConfig by inject()
    val dialogHelper = DialogHelper2()

    /** The dialog's name in logs. */
    abstract fun getDialogTitle(): String

    /** The page the dialog is tracked as, null for a dialog that is not tracked. */
    abstract fun getSettingsKey(): CallerType?

    /** Resets the published state when the dialog starts over. */
    open fun applySettings() {
        LOG.log("Reset ${getDialogTitle()} dialog", 4)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LOG.log("Show ${getDialogTitle()} dialog", 4)
        getSettingsKey()?.let { pages.logPage(it) }
        return super.onCreateDialog(savedInstanceState)
    }

    fun createDialogBuilder(): AlertDialog.Builder =
        AlertDialog.Builder(requireActivity()).setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }

    /** Gives the dialog its title. */
    fun setupTitle(builder: AlertDialog.Builder, activity: Activity, title: String) {
        builder.setTitle(title)
    }

    /** Publishes [value] as the state of the edited value. */
    fun updateState(state: androidx.lifecycle.MutableLiveData<Any?>, value: Any?) = state.postValue(value)

    /** Shows why the change failed, on the UI thread, and publishes the failure. */
    fun onEmailChangeFailedUi(message: String, result: ErrorResult) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
        updateState(dialogHelper.state, result)
    }

    companion object {
        private val LOG = Logger2(BaseDialog::class.java)
    }
}
