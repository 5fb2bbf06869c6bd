package max

import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import com.cysadex.engine.AppService

/**
 * Logs the user out for the parts that post an event or a reason (EventNotifier) while the first
 * commit's LogoutHandler is out of the build: the engine unregisters SIP and logs out of chat, the
 * signed-in state and the password-expiry check are dropped, and the user's own settings cleared.
 */
class SessionLogout(private val context: Context) : EventNotifier {

    override fun onLogoutRequested(legalEventEnum: LegalEventType) {
        logout(legalEventEnum.name, null, false)
    }

    override fun logout(reason: String, mailboxTypeToRemove: MailboxManager.Type?, wipePPSData: Boolean) {
        LOG.log("Logout: $reason", 4)
        for (action in listOf(
            if (wipePPSData) "com.cysadex.cp.SonicNet_724.call.UNREGISTER_AND_CLEAR_PPS_DATA" else "com.cysadex.cp.SonicNet_724.call.UNREGISTER",
            "com.cysadex.cp.SonicNet_724.im.IM_LOGOUT",
            "com.cysadex.cp.SonicNet_724.call.LOGGED_OUT"
        )) {
            context.startService(Intent(context, AppService::class.java).setAction(action))
        }
        AppPrefs.remove("current_tab", false)
        AppPrefs.putBoolean("com.cysadex.cp.SonicNet_724.FirstLogin", true)
        AppPrefs.remove("com.cysadex.cp.SonicNet_724.HasLoggedIn", false)
        try {
            WorkManager.getInstance(context).cancelUniqueWork("WORK_PASSWORD_EXPIRY")
        } catch (e: IllegalStateException) {
            LOG.log("No work manager: $e", 5)
        }
        AppPrefs.lazyUserPrefs.value.edit().clear().apply()
    }

    companion object {
        private val LOG = Logger2(SessionLogout::class.java)
    }
}
