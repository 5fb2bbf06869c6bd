/*
 * Base for the app's dialog fragments: it logs lifecycle events through LifecycleLogger, reports
 * the subclass's page through the injected ClientConfig when the dialog is created, and hands the
 * dialog to LazyFactory before its view is built. Subclasses set the page by overriding page, and
 * onCreateView and onDestroy are final so this logging and preparation stay in place.
 */
package max

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment as AppDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseDialogFragment : AppDialogFragment(), KoinComponent {

    val session by inject<Analytics2>()
    val dialogHelper by inject<ClientConfig>()

    val lifecycleLogger = LifecycleLogger(this)

    /**
     * Null by default, which skips the page log in onCreateDialog.
     */
    open val page: CallerType? get() = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            lifecycleLogger.logger.debug("onCreateDialog with savedInstanceState: $savedInstanceState")
        } ?: lifecycleLogger.logger.debug("onCreateDialog")

        page?.let {
            dialogHelper.logPage(it)
        }

        return super.onCreateDialog(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.let { LazyFactory.prepareDialog(it) }
        return super.onCreateView(inflater, group, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleLogger.logSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Final so every subclass still logs its destruction before the framework teardown.
     */
    final override fun onDestroy() {
        lifecycleLogger.logDestroy()
        super.onDestroy()
    }

    /** Drops what a dialog cached for its views; CannotAddContactsDialog clears its cache when its view goes. */
    open fun clearCache() {}
}
