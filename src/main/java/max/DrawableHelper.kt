package max

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Loads drawables by resource id.
 */
object DrawableHelper {

    /** The drawable, or null when the id names none. */
    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? =
        try {
            ContextCompat.getDrawable(context, resId)
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }
}
