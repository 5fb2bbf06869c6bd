/*
 * Loads a drawable through ContextCompat, styled by the given context's theme, using the single
 * shared Impl instance.
 */
package max

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Resources for the context's theme. */
object ResourceHelpers {
    @JvmField
    val impl = Impl()

    class Impl {
        fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
    }
}
