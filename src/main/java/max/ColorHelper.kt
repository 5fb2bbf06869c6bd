package max

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour lookups. */
object ColorHelper {
    /** Colours by resource id on every API level (ContextCompat). */
    object Compat {
        @JvmStatic
        fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}
