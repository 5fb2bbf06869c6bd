package max

import androidx.lifecycle.MutableLiveData
import com.cysadex.network.CommPortalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Emergency-calling state. Events come in as small integers: the network the device is on
 * (2 Wi-Fi, 3 mobile or none, 6 Wi-Fi network changed) and other triggers (5 location permission
 * granted). The latest event is published on emergencyLiveData. A change of Wi-Fi network makes
 * the known emergency locations stale, since the dispatchable address depends on where the device
 * is. Whether emergency calling is offered and the location registered for the user come from the
 * subscriber's EmergencyCalling object on the CommPortal server, read with the class of service
 * and again when the locations are refreshed.
 */
open class EmergencyPrefs {
    /** The latest emergency-state event. */
    val emergencyLiveData = MutableLiveData<Int>()

    /** The network state last reported by NetworkBroadcastReceiver, 0 until one arrives. */
    @Volatile
    var networkState: Int = 0
        private set

    /** True when the emergency locations must be fetched again before they are relied on. */
    @Volatile
    var locationsStale: Boolean = true
        private set

    open fun onNetworkStateChanged(state: Int) {
        val previous = networkState
        networkState = state
        log.write("Network state $previous -> $state", 4)
        if (state == 6 || state != previous) {
            locationsStale = true
        }
        setEmergencyState(state)
    }

    open fun setEmergencyState(state: Int) {
        emergencyLiveData.postValue(state)
    }

    /**
     * Marks the emergency locations for refresh. With force they are treated as stale even if
     * nothing has changed; with notify the current state is published again so observers re-read
     * them.
     */
    open fun refreshEmergencyLocations(force: Boolean, notify: Boolean) {
        if (force) {
            locationsStale = true
        }
        log.write("Refresh emergency locations, force $force, stale $locationsStale", 4)
        if (locationsStale && isEnabled()) {
            scope.launch { fetch() }
        }
        if (notify) {
            emergencyLiveData.postValue(networkState)
        }
    }

    /** The brand offers emergency calling (its screen explains why location is needed). */
    fun isEnabled(): Boolean = AppPrefs.getBoolean(ENABLED_KEY, false)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = AppPrefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = AppPrefs.putBoolean(key, value)

    /** The emergency calling screen is due: it is offered and has not been shown yet. */
    fun shouldShowEmergencyCalling(): Boolean =
        isEnabled() && !getBoolean("emergency_call_screen_already_shown", false)

    fun updateState(state: Int) = setEmergencyState(state)

    /**
     * The dispatchable address stored for emergency calls over Wi-Fi, null when there is none or
     * the locations are stale.
     */
    val emergencyLocation: String?
        get() = if (locationsStale) null else AppPrefs.getString(LOCATION_KEY, "", true).ifEmpty { null }

    /** An emergency call can go over Wi-Fi: it is offered, the phone is on Wi-Fi and a location is known. */
    fun isWifiCallingAvailable(): Boolean =
        isEnabled() && (networkState == 2 || networkState == 6) && emergencyLocation != null

    /** Called once the locations have been fetched again. */
    fun onLocationsRefreshed() {
        locationsStale = false
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The subscriber's EmergencyCalling object: emergency calling offered, and the location registered for the user. */
    class ServerSettings(@JvmField val enabled: Boolean, @JvmField val location: String?)

    /** Reads the subscriber's emergency calling settings from the server and keeps them; the locations are then fresh. */
    suspend fun fetch() {
        val result = GlobalContext.get().get<CommPortalService>()
            .getObject(ObjectManager.EmergencyCalling, null, ServiceIndicationRequest.DATA_FILE, true)
        val settings = (result as? CallResult.Success)?.payload() as? ServerSettings
        if (settings == null) {
            log.write("No emergency calling settings from the server: $result", 4)
            return
        }
        AppPrefs.putBoolean(ENABLED_KEY, settings.enabled)
        AppPrefs.putString(LOCATION_KEY, settings.location ?: "", true)
        onLocationsRefreshed()
        emergencyLiveData.postValue(networkState)
    }

    /** Where the last emergency call was placed from (the screen), null when unknown. */
    @JvmField
    var callSource: CallerType? = null

    /** The location the app sent with the last emergency call, null when none. */
    @JvmField
    var appLocation: String? = null

    /** The result of the first attempt of the emergency call being retried, null for a first attempt. */
    @JvmField
    var firstAttemptResult: Int? = null

    companion object {
        const val ENABLED_KEY = "com.cysadex.cp.SonicNet_724.EmergencyCallingEnabled"
        const val LOCATION_KEY = "com.cysadex.cp.SonicNet_724.EmergencyLocation"

        private val log = Logger2(EmergencyPrefs::class.java)
    }

    /** Emergency calling is in use for the signed-in user; logout ends it. */
    @Volatile
    @JvmField
    var active: Boolean = false
}
