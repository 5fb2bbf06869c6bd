package max

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings store: the default shared preferences (branding values, revisions, flags),
 * and a separate protected store for secrets (getPrefs(true)), e.g. the meeting key and secret.
 */
@Suppress("DEPRECATION")
class PrefStore(private val context: Context) {

    /** The device store (AppPrefs.devicePrefs), where the branding's values are read (CommPortal and PPS addresses …). */
    fun getSharedPreferences(): SharedPreferences = AppPrefs.devicePrefs

    /** The protected store when asked for, else the default one. */
    fun getPrefs(protected: Boolean): SharedPreferences =
        if (protected) context.getSharedPreferences(context.packageName + "_protected", Context.MODE_PRIVATE)
        else getSharedPreferences()

    /** An editor on the default store; the caller applies it. */
    fun editor(): SharedPreferences.Editor = getSharedPreferences().edit()

    fun getInt(key: String, defaultValue: Int): Int = getSharedPreferences().getInt(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) = editor().putBoolean(key, value).apply()

    fun clearKey(key: String) = editor().remove(key).apply()

    fun putInt(key: String, value: Int) {
        editor().putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        editor().putLong(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        editor().putBoolean(key, value).apply()
    }
}
