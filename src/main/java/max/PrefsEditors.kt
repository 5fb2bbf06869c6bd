package max

import android.content.SharedPreferences

/** Reads of settings stores that answer null for a missing value. */
object PrefsEditors {
    @JvmStatic
    fun getString(prefs: SharedPreferences, key: String): String? = prefs.getString(key, null)
}
