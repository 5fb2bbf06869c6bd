package max

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.koin.core.context.GlobalContext

/**
 * The app's stored preferences, in two stores:
 * - the device store (devicePrefs, also sharedPreferences): settings and flags that belong to the
 *   installation (booleans, the access number, the device ID); kept across logins;
 * - the user store (lazyUserPrefs): the signed-in user's details (mobile number, saved mailbox, IM
 *   address), cleared at logout.
 * String calls say which store with their last argument: true for the user store, false for the
 * device store. Booleans live in the device store.
 *
 * The stores are opened on first use, with the Context given to init() or else the application
 * Context from Koin.
 */
@Suppress("DEPRECATION")
object AppPrefs {
    /** The type of the app's Android account (res/xml/authenticator.xml, @string/account_type). */
    const val ACCOUNT_TYPE = "com.cysadex.cp.SonicNet_724"

    @JvmField
    val accountType: String = ACCOUNT_TYPE

    @JvmField
    val instance: AppPrefs = this

    @JvmField
    val companion: AppPrefs = this

    @JvmField
    val shared: AppPrefs = this

    @Volatile
    private var appContext: Context? = null

    private val context: Context
        get() = appContext ?: GlobalContext.get().get<Context>().also { appContext = it.applicationContext ?: it }

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmField
    val devicePrefs: SharedPreferences = LazySharedPreferences { PreferenceManager.getDefaultSharedPreferences(context) }

    @JvmField
    val sharedPreferences: SharedPreferences = devicePrefs

    @JvmField
    val lazyUserPrefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(context.packageName + "_user", Context.MODE_PRIVATE)
    }

    private fun store(user: Boolean): SharedPreferences = if (user) lazyUserPrefs.value else devicePrefs

    fun getPhoneAccountType(): String = ACCOUNT_TYPE

    // ---- booleans (device store) ----

    fun contains(key: String): Boolean = devicePrefs.contains(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = devicePrefs.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = devicePrefs.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = devicePrefs.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        devicePrefs.edit().putLong(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        devicePrefs.edit().putBoolean(key, value).apply()
    }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun setString(key: String, value: String?) = putString(key, value, false)

    fun set(key: String, value: Boolean) = putBoolean(key, value)

    // ---- strings ----

    fun getString(key: String, defaultValue: String, user: Boolean): String =
        store(user).getString(key, defaultValue) ?: defaultValue

    fun getString(key: String, user: Boolean): String? = store(user).getString(key, null)

    fun getNullableString(key: String, user: Boolean): String? = store(user).getString(key, null)

    fun get(key: String, defaultValue: String, user: Boolean): String = getString(key, defaultValue, user)

    fun putString(key: String, value: String?, user: Boolean) {
        store(user).edit().putString(key, value).apply()
    }

    fun setString(key: String, value: String?, user: Boolean) = putString(key, value, user)

    /** A user detail (such as the mobile number): kept in the user store. */
    fun set(key: String, value: String?) = putString(key, value, true)

    fun remove(key: String, user: Boolean) {
        store(user).edit().remove(key).apply()
    }


    /**
     * A SharedPreferences that opens the real one when used, so the stores can be named before
     * a Context is at hand.
     */
    private class LazySharedPreferences(private val open: () -> SharedPreferences) : SharedPreferences {
        // Looked up on each use (Android keeps one object per name), so it is always the running application's.
        private val prefs: SharedPreferences get() = open()

        override fun getAll(): MutableMap<String, *> = prefs.all
        override fun getString(key: String?, defValue: String?): String? = prefs.getString(key, defValue)
        override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
            prefs.getStringSet(key, defValues)
        override fun getInt(key: String?, defValue: Int): Int = prefs.getInt(key, defValue)
        override fun getLong(key: String?, defValue: Long): Long = prefs.getLong(key, defValue)
        override fun getFloat(key: String?, defValue: Float): Float = prefs.getFloat(key, defValue)
        override fun getBoolean(key: String?, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
        override fun contains(key: String?): Boolean = prefs.contains(key)
        override fun edit(): SharedPreferences.Editor = prefs.edit()
        override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
            prefs.registerOnSharedPreferenceChangeListener(listener)
        override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /** The orientation screens start in: the one locked in settings, portrait when none is. */
    fun getDefaultOrientation(): OrientationWatcher.Orientation =
        if (OrientationSettings().lockedOrientation() == AppOrientation.Mode.LANDSCAPE) OrientationWatcher.Orientation.LANDSCAPE
        else OrientationWatcher.Orientation.PORTRAIT

    /** The orientation last picked with a rotate button, null when none was. */
    fun getSavedOrientation(): OrientationWatcher.Orientation? =
        getString(KEY_SAVED_ORIENTATION, false)?.let { name ->
            OrientationWatcher.Orientation.values().firstOrNull { it.name == name }
        }
}
