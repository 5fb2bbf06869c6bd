package max

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.cysadex.network.CommPortalService
import com.cysadex.network.ServerResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * The call manager pages' client of the call manager settings on the CommPortal server. It keeps
 * the settings last read, reads them again on [refresh] and sends changes; each time the server
 * answers with settings the pages are told by the CALL_MANAGER_CHANGED broadcast.
 */
class CallManagerClient(private val context: Context, private val commPortal: CommPortalService) {

    /** Told the outcome of a send, on the main thread. */
    interface SendCallback {
        fun onSuccess()
        fun onFailure(errorMessage: String)
    }

    @Volatile
    private var serverSettings: JSONObject? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The settings last read; their status is unavailable until the server has answered once. */
    @Throws(FormatException::class)
    fun settings(): SettingsSnapshot {
        val settings = serverSettings ?: return SettingsSnapshot(null, false, null)
        try {
            val profile = CallManagerProfile.valueOf(settings.getString("profile"))
            val priority = settings.optJSONArray("priorityNumbers")?.let { list -> (0 until list.length()).map { list.getString(it) } }
            val ring = settings.optJSONArray("ringSteps")?.let { list -> (0 until list.length()).map { list.getJSONObject(it) } }.orEmpty()
            return SettingsSnapshot(profile, settings.optBoolean("allowPriorityCallers"), settings.optString("forwardingNumber"), priority).apply {
                // A step without a number is the subscriber's own phone.
                ringSettings = RingSettings(ring.map { RingSettings.Step(if (it.has("number")) it.getString("number") else null, it.optInt("group"), it.optInt("timeout")) })
            }
        } catch (e: JSONException) {
            throw FormatException("Call manager settings without a profile", e)
        } catch (e: IllegalArgumentException) {
            throw FormatException("Unknown call manager profile", e)
        }
    }

    /** The settings last read, as the priority callers page loads them. */
    @Throws(FormatException::class)
    fun loadSettings(): SettingsSnapshot = settings()

    /** Reads the settings from the server again. */
    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                received(commPortal.fetchCallManager(cookie()))
            } catch (e: IOException) {
                LOG.log("Call manager settings not read: $e", 5)
            }
        }
    }

    /** Sends the basic call manager's changes: the fields that are non-null. */
    fun updateSettings(profile: CallManagerProfile?, allowPriorityCallers: Boolean?, number: String?, callback: SendCallback) {
        val change = JSONObject()
        profile?.let { change.put("profile", it.name) }
        allowPriorityCallers?.let { change.put("allowPriorityCallers", it) }
        number?.let { change.put("forwardingNumber", it) }
        send(change, callback)
    }

    /** Sends the enhanced call manager's settings. */
    fun updateEcm(data: EcmData, callback: SendCallback) {
        val change = JSONObject()
            .put("profile", data.mode.profile.name)
            .put("forwardingNumber", data.forwardNumber ?: "")
            .put("forwardOnNoAnswer", data.forwardOnNoAnswer)
        send(change, callback)
    }

    private fun send(change: JSONObject, callback: SendCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                received(commPortal.updateCallManager(cookie(), change))
                mainHandler.post { callback.onSuccess() }
            } catch (e: IOException) {
                if (e is ServerResponseException && change.has("forwardingNumber")) {
                    context.sendBroadcast(Intent(ACTION_FORWARDING_NUMBER_REJECTED).setPackage(context.packageName))
                }
                mainHandler.post { callback.onFailure(e.message ?: e.toString()) }
            }
        }
    }

    /** Keeps what the server holds, stores the enhanced call manager's part and tells the pages. */
    private fun received(settings: JSONObject) {
        serverSettings = settings
        val presenceModel: PresenceModel = org.koin.core.context.GlobalContext.get().get()
        presenceModel.setEcmData(
            EcmData(
                EcmMode.fromName(settings.optString("profile")),
                settings.optString("forwardingNumber"),
                settings.optBoolean("forwardOnNoAnswer")
            )
        )
        context.sendBroadcast(Intent(ACTION_CALL_MANAGER_CHANGED).setPackage(context.packageName))
        // The main screen's status icon hears it in-app
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_CALL_MANAGER_CHANGED))
    }

    private fun cookie(): String = commPortal.cookie ?: throw IOException("Not logged in to CommPortal")

    companion object {
        const val ACTION_CALL_MANAGER_CHANGED = "com.cysadex.cp.SonicNet_724.CALL_MANAGER_CHANGED"
        const val ACTION_FORWARDING_NUMBER_REJECTED = "com.cysadex.cp.SonicNet_724.FORWARDING_NUMBER_REJECTED"
        private val LOG = Logger2(CallManagerClient::class.java)
    }
}
