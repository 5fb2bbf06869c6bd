package max

import android.content.SharedPreferences

/**
 * The device preferences the settings screen reads directly, and the contact sharing choice:
 * whether the app's contacts are shared with Android's contacts, and whether sharing was paused
 * (when the contacts permission was taken away).
 */
class SharedPreferencesStore(private val prefs: SharedPreferences = AppPrefs.devicePrefs) {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun isContactSharingEnabled(): Boolean = prefs.getBoolean(KEY_SHARING_ENABLED, false)

    fun setContactSharingEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_SHARING_ENABLED, enabled).apply()
    }

    /** Sharing is no longer paused. */
    fun clearSharingPaused() {
        prefs.edit().remove(KEY_SHARING_PAUSED).apply()
    }

    companion object {
        const val KEY_SHARING_ENABLED = "ShareContactsWithAndroid"
        const val KEY_SHARING_PAUSED = "SharingContactsPaused"
    }
}
