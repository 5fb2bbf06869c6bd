package max

import java.util.UUID

/**
 * The installation's device ID: made once (a random UUID) and kept in the device preferences, so it
 * stays the same across logins until the app's data is cleared.
 */
class DeviceIdentity {
    val deviceId: String
        get() = synchronized(this) {
            val stored = AppPrefs.getString(KEY, "", false)
            if (stored.isNotEmpty()) {
                stored
            } else {
                val made = UUID.randomUUID().toString()
                AppPrefs.putString(KEY, made, false)
                made
            }
        }

    companion object {
        const val KEY = "com.cysadex.cp.SonicNet_724.DeviceID"
    }
}
