package max

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view or for whatever view has focus in an activity.
 */
object KeyboardUtil {

    private fun inputMethodManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Focuses the view and asks for the keyboard to be shown for it. */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows the keyboard for the activity's focused view, if it has one. */
    @JvmStatic
    fun showKeyboard(activity: Activity) {
        val focused = activity.currentFocus ?: return
        showKeyboard(focused)
    }

    /** Hides the keyboard shown for the view's window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        inputMethodManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the activity's focused view, or of its window when nothing has focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(view)
    }

    fun hide(activity: Activity) = hideKeyboard(activity)
}
