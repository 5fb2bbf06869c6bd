package max

import android.util.SparseIntArray

/**
 * The brand's replacements for the app's texts: string resource id to the id of the text to
 * show instead (0 for none). Null when the brand replaces nothing.
 */
object StringOverrides {
    @JvmStatic
    var overrides: SparseIntArray? = null
}
