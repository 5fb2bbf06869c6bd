package max

import android.content.ContentValues

/** Reads typed values out of ContentValues rows. */
object ContentValuesUtils {
    /** The value of [key] as a boolean: true for true, 1 or "true"; false when absent. */
    @JvmStatic
    fun getBoolean(values: ContentValues, key: String): Boolean = when (val value = values.get(key)) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        is String -> value == "1" || value.equals("true", ignoreCase = true)
        else -> false
    }
}
