package max

import android.content.Context
import android.content.Intent
import com.cysadex.pjsip.PJSUA
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The engine's SIP account manager (Koin's SyncManager): the PPS config manager of the app. It
 * fetches the SIP provisioning when AppService is told of a CommPortal login (call.LOGGED_IN, with
 * the password) or when its refresh alarm fires (call.GET_PPS_CONFIG), on its own thread since the
 * fetch blocks; the new data is applied once no call is in progress, and the SIP account then
 * registers with it. Its SIP service holds the token client that renews the PPS auth token with
 * the SIP credentials of the saved provisioning.
 */
class SyncManager(context: Context, engine: CallServiceProvider, credentialStore: CallScreenModel, random: SecureRandom) :
    PpsConfigManager(context, engine, credentialStore, random) {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "SyncManager") }

    init {
        val saved = object : SipStore {
            override fun getUsername(): String? = getSettings().getCachedData()?.sipUsername

            override fun getPassword(): String? = getSettings().getCachedData()?.sipPassword
        }
        engine.getSipService().sipHolder = SipServiceHolder(AuthTokenClient(saved, AppPrefs.devicePrefs))
    }

    /** Handles AppService's PPS actions: a CommPortal login or the refresh alarm. */
    fun handle(intent: Intent) {
        executor.execute {
            if (intent.action == ACTION_LOGGED_IN) onCommPortalLogin(intent) else onGetPpsConfig()
        }
    }

    override fun isCallInProgress(): Boolean = PJSUA.getInstance()?.activeCalls()?.isNotEmpty() == true

    /**
     * The SIP account registers again with the provisioning just saved (when logged in), and chat signs
     * in with it: the login's own chat sign-in may have run before the saved data gave the chat address.
     */
    override fun onPpsApplied() {
        engine.voipConnection()?.ensureConnected(true, null)
        org.koin.core.context.GlobalContext.get().get<ImSettings>().startImLogin(context)
    }

    companion object {
        const val ACTION_LOGGED_IN = "com.cysadex.cp.SonicNet_724.call.LOGGED_IN"
        const val ACTION_GET_PPS_CONFIG = "com.cysadex.cp.SonicNet_724.call.GET_PPS_CONFIG"
    }
}
