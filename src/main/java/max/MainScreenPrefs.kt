package max

import android.content.Context
import android.content.SharedPreferences

/**
 * Whether this is the app's first run since it was installed: the splash screen sets
 * is_fresh_install when it finds no earlier start, and the main screen clears it.
 */
class FreshInstallPrefs : ServiceStatus {

    /** Ready once the app's first run is over. */
    override fun isReady(): Boolean = !isFreshInstall()

    fun isFreshInstall(): Boolean = AppPrefs.getBoolean(FRESH_INSTALL_KEY, false)

    /** Same as isFreshInstall: fresh-install handling applies. */
    fun isEnabled(): Boolean = isFreshInstall()

    fun putBoolean(key: String, value: Boolean) = AppPrefs.putBoolean(key, value)

    companion object {
        const val FRESH_INSTALL_KEY = "is_fresh_install"
    }
}

/** A named store of simple values (the rating prompt's state is kept in "rating"). */
class KeyValueStore @JvmOverloads constructor(context: Context, name: String = "rating") {

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}

/** The main screen's display preferences; resolved with the screen, nothing is kept yet. */
class UiPreferences

/** The main screen's start-up checks report fatal account errors through the EventNotifier. */
typealias TabPreferences = EventNotifier

/** The dispatchers the main screen runs its work on. */
typealias CoroutineDispatchers = AppDispatchers
