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
}
