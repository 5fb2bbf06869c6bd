package max

/** The chat (IM) settings kept in the preferences: its notification ringtone. */
class ImPreferences {

    /** Whether chat messages sound a ringtone. */
    fun useImRingtone(): Boolean = AppPrefs.getBoolean(KEY_USE_RINGTONE, true)

    /** The chat ringtone's URI, null for the default. */
    fun getImRingtoneUri(): String? = AppPrefs.getString(KEY_RINGTONE, false)

    fun putString(key: String, value: String?, user: Boolean) = AppPrefs.putString(key, value, user)

    fun putBoolean(key: String, value: Boolean) = AppPrefs.putBoolean(key, value)

    companion object {
        const val KEY_RINGTONE = "im ringtone"
        const val KEY_USE_RINGTONE = "im use ringtone"
    }
}
