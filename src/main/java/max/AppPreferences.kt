package max

/** The app's preferences as the settings screens write them (user or device store). */
object AppPreferences : PreferenceStore(AppDispatchers()) {

    fun getString(key: String, user: Boolean): String? = AppPrefs.getString(key, user)

    fun putBoolean(key: String, value: Boolean) = AppPrefs.putBoolean(key, value)
}
