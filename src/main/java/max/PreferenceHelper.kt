package max

/** Reads the device preferences. */
object PreferenceHelper {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = AppPrefs.getBoolean(key, defaultValue)
}
