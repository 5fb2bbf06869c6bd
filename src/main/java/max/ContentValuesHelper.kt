package max

import android.content.ContentValues

/** Reads ContentValues the way the settings store them. */
object ContentValuesHelper {
    /** A flag stored as a boolean, a number (non-zero is true) or "true"/"1"; false when missing. */
    @JvmStatic
    fun getBoolean(values: ContentValues, key: String): Boolean =
        when (val value = values.get(key)) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            is String -> value.equals("true", ignoreCase = true) || value == "1"
            else -> false
        }
}
