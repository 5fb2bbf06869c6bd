package max

import android.content.SharedPreferences

/** Reads the device preferences. */
object PreferenceHelper {
    /** The device preferences themselves, for change listeners. */
    @JvmStatic
    val preferences: SharedPreferences
        get() = AppPrefs.devicePrefs

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = AppPrefs.getBoolean(key, defaultValue)
}
