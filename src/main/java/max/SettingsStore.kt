package max

import android.content.SharedPreferences

/**
 * The app's settings as the chat engine and screens read and write them: the device's shared
 * preferences (AppPrefs), with the user's own store where user is set.
 */
object SettingsStore : SharedPreferences by AppPrefs.devicePrefs {

    /** A string setting, from the user's store when user is set, else the device's; null when absent. */
    fun getString(key: String, user: Boolean): String? = AppPrefs.getString(key, user)

    fun remove(key: String, user: Boolean) = AppPrefs.remove(key, user)

    fun putBoolean(key: String, value: Boolean) = AppPrefs.putBoolean(key, value)

    /** Forgets which additional identity (caller id) is in use. */
    fun clearActiveIdentity() = AppPrefs.remove(KEY_ACTIVE_IDENTITY, false)

    const val KEY_ACTIVE_IDENTITY = "ACTIVE_ADDITIONAL_IDENTITY"

    /** Stores a string setting in the user's store when user is set, else the device's. */
    fun putString(key: String, value: String?, user: Boolean) = AppPrefs.putString(key, value, user)
}
