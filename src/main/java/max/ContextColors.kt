package max

import android.content.Context
import androidx.core.content.ContextCompat

/** Colours from resources, for the context's theme. */
object ContextColors {
    object Impl {
        @JvmStatic
        fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }
}
