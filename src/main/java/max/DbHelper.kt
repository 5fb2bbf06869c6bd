package max

import android.content.ContentValues

/**
 * Reads values stored in ContentValues the way the app's settings tables keep them (booleans as
 * 0/1 integers or as "true"/"false" text).
 */
object DbHelper {

    /** The value under key as a boolean; absent or null values are false. */
    @JvmStatic
    fun getBoolean(values: ContentValues?, key: String): Boolean {
        val value = values?.get(key) ?: return false
        return when (value) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            else -> value.toString().let { it == "1" || it.equals("true", ignoreCase = true) }
        }
    }
}
