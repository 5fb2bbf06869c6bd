package max

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows short messages to the user as toasts. Callable from any thread: the toast is always shown
 * on the main thread, with the application context so it outlives the screen that asked for it.
 */
open class MessageDisplayer(context: Context) {

    private val context: Context = context.applicationContext ?: context
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Shows the string resource [resId]. */
    fun showMessage(@StringRes resId: Int) = show(context.getString(resId))

    /** Same as [showMessage]. */
    fun show(@StringRes resId: Int) = showMessage(resId)

    /** Same as [showMessage], as the make-call screen names it. */
    fun showToast(@StringRes resId: Int) = showMessage(resId)

    /** Shows [message]; a null or empty message shows nothing. */
    fun show(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        log.log("Show message: $message", 4)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } else {
            mainHandler.post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
        }
    }

    /** Shows the string [resId] with [arg] put in its placeholder. */
    fun showFormattedToast(@StringRes resId: Int, arg: String?) = show(context.getString(resId, arg))

    /** Shows an error: the [preambleRes] saying what failed, then the [errorRes] saying why. */
    fun showErrorToast(@StringRes preambleRes: Int, @StringRes errorRes: Int) =
        show(context.getString(preambleRes) + " " + context.getString(errorRes))

    companion object {
        private val log = Logger2(MessageDisplayer::class.java)
    }
}
