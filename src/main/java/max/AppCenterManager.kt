package max

import android.content.Context

/**
 * The app's App Center settings: its app secret (the string resource "appcenter_app_secret"; a
 * build without one does not start App Center) and whether analytics may be sent.
 */
class AppCenterManager(private val context: Context) {
    val log = Logger2(AppCenterManager::class.java)

    /** The user's consent (setting and EULA); applied once App Center reports it is enabled. */
    @Volatile
    var analyticsEnabled: Boolean = false

    val appSecret: String
        get() {
            val id = context.resources.getIdentifier("appcenter_app_secret", "string", context.packageName)
            return if (id == 0) "" else context.getString(id)
        }

    val hasAppSecret: Boolean
        get() = appSecret.isNotEmpty()
}
