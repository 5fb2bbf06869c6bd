package max

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/** Sizes in pixels for the screen, and the look of enabled and disabled views. */
object DimensionUtils {

    /** The value in the given TypedValue unit (1 for dp) as whole pixels of this screen. */
    @JvmStatic
    fun toPixels(value: Number, unit: Int): Int =
        TypedValue.applyDimension(unit, value.toFloat(), Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(value: Number, unit: Int): Int = toPixels(value, unit)

    /** Enables or disables a view and everything in it; disabled views are drawn faded. */
    @JvmStatic
    fun setEnabledState(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else DISABLED_ALPHA
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setEnabledDeep(view.getChildAt(i), enabled)
            }
        }
    }

    @JvmField
    val tinter = Tinter()

    class Tinter {
        /** Draws the view faded while disabled. */
        fun applyEnabled(view: View, enabled: Boolean) {
            view.alpha = if (enabled) 1f else DISABLED_ALPHA
        }
    }

    /** Gives a list's message text (a transcript) the secondary text look. */
    @JvmStatic
    fun applyStyle(textView: android.widget.TextView, context: android.content.Context) {
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.cysadex.cp.SonicNet_724.R.color.TEXT_COLOR_SECONDARY))
    }

    private fun setEnabledDeep(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setEnabledDeep(view.getChildAt(i), enabled)
        }
    }

    private const val DISABLED_ALPHA = 0.38f
}
