package max

import android.content.Context
import android.content.Intent

/**
 * The engine's side of login and logout: it ends the session and tells AppService, whose call
 * handler then unregisters from SIP and whose phone state handler stops.
 */
open class AppLoginState(val context: Context) {

    fun isLoggedIn(): Boolean = Session.isLoggedIn()

    open fun logOut(reason: String) {
        log.write("Log out: $reason", 4)
        AppPrefs.putBoolean(FeatureService.HAS_LOGGED_IN_KEY, false)
        val intent = Intent(ACTION_LOGGED_OUT)
            .setClassName(context, APP_SERVICE)
            .putExtra("reason", reason)
        ServiceStarter.start(context, intent)
    }

    companion object {
        private val log = Logger2(AppLoginState::class.java)
        const val ACTION_LOGGED_OUT = "com.cysadex.cp.SonicNet_724.call.LOGGED_OUT"
        const val APP_SERVICE = "com.cysadex.engine.AppService"
    }
}
