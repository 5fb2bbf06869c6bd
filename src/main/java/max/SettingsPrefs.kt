package max

import android.content.Context
import android.content.SharedPreferences

/**
 * The settings screens' own flags (first visits and the like), kept in shared preferences.
 */
class SettingsPrefs(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        const val PREFS = "settings_prefs"
    }
}
