package max

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour look-ups that follow the context's theme. */
object ThemeColors {
    object Compat {
        /** The colour [id] resolved against [context]'s theme. */
        @JvmStatic
        fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }
}
