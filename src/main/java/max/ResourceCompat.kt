/*
 * Exposes ContextCompat's colour and drawable lookups as @JvmStatic functions so Java can call
 * them statically. The drawable lookup may return null.
 */
package max

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resource look-ups that work on every API level. */
object ResourceCompat {
    object ColorAccess {
        @JvmStatic
        fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }

    object Impl {
        @JvmStatic
        fun getDrawable(context: Context, id: Int): android.graphics.drawable.Drawable? = ContextCompat.getDrawable(context, id)
    }
}
