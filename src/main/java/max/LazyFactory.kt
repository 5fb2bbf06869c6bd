package max

import android.app.Dialog
import kotlinx.coroutines.flow.conflate
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog

/**
 * Kotlin's lazy() as the code in this package calls it, plus the shared preparation of the app's
 * dialogs.
 */
object LazyFactory {

    /**
     * kotlin.lazy(mode, initializer); the mode is numbered from 1 (1 SYNCHRONIZED, 2 PUBLICATION,
     * 3 NONE).
     */
    @JvmStatic
    fun <T> lazy(mode: Int, initializer: () -> T): Lazy<T> =
        kotlin.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer)

    /** A LazyValue whose value is made on first use, as [lazy] makes it. */
    @JvmStatic
    fun <T> create(mode: Int, initializer: () -> T): LazyValue<T> {
        val value = LazyValue<T>()
        val lazyValue = lazy(mode, initializer)
        value.delegate = ValueSource { lazyValue.value }
        return value
    }

    /** Same as [lazy]. */
    @JvmStatic
    fun <T> createLazy(mode: Int, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /**
     * Removes the platform title area of a dialog fragment's dialog; the app's dialogs draw their
     * own title in their layout. Must run before the dialog's content is set. Alert dialogs lay
     * out their own title (and have their content once created), so they are left as they are.
     */
    @JvmStatic
    fun prepareDialog(dialog: Dialog) {
        if (dialog is AlertDialog || dialog is android.app.AlertDialog) {
            return
        }
        if (dialog is AppCompatDialog) {
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        } else {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Lets an alert dialog with text fields bring up the soft keyboard as soon as it is shown.
     * Call before show().
     */
    @JvmStatic
    fun styleDialog(dialog: Dialog) {
        dialog.window?.clearFlags(
            android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

    /** Guava-style precondition: throws IllegalArgumentException when [expression] is false. */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    /** The flow a screen collects: only the newest value counts, so a slow screen skips stale ones. */
    @JvmStatic
    fun <T> prepareFlow(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> = flow.conflate()

    /** Collects [flow], handing each value to [action]. */
    @JvmStatic
    suspend fun <T> collectFlow(flow: kotlinx.coroutines.flow.Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }
}
