package max

import android.content.Context

/** The call manager settings as last stored on the device (key.profile, key.forward, key.forwardOnNoAnswer). */
class ProfileSettings(context: Context) {

    private val prefs = context.getSharedPreferences("call_manager_profile", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
