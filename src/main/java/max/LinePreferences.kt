package max

import android.content.Context
import android.content.SharedPreferences

/** Settings of the phone line (e.g. "is bg line": the line runs in the background), kept in their own preferences file. */
class LinePreferences(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    companion object {
        const val FILE_NAME = "line_preferences"
    }
}
