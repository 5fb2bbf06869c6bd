package max

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/** Tints drawables (icons) in one colour. */
object DrawableTinter {
    /** Tints [drawable] in place (it is mutated first, so other users of the resource keep their colour). */
    @JvmStatic
    fun tint(drawable: Drawable?, @ColorInt color: Int) {
        drawable ?: return
        DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color)
    }
}
