package max

import android.content.Context
import android.media.RingtoneManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/** The outcome of a calling setting sent to the server. */
sealed class RequestResult {
    object Success : RequestResult()

    class Failure(val error: RequestError) : RequestResult()
}

/** Why a calling setting did not reach the server: no network, or the server (or the session) refused it. */
enum class RequestError { Network, Server }

/** Whether the calling settings screen shows the calling mode choice (else only calling options). */
data class SettingsState(val showCallingMode: Boolean, val wifiOnlyAllowed: Boolean)

/** The phone's native voice calling: whether the service allows it and whether it is on. */
data class VoiceState(val supported: Boolean, val enabled: Boolean)

/**
 * Behind the calling settings screen: the calling mode (cellular or internet calls), the call
 * ringtone, "only on Wi-Fi", the cell number override, native voice, the outgoing caller ID and
 * the in-call features, each as live data the screen observes, read from the settings store and
 * the class of service.
 */
class CallingModeViewModel(
    private val context: Context,
    private val repository: CallingRepository,
    private val cosRepository: RawCosRepository
) : ViewModel() {

    val settingsStore: CallingRepository.Store
        get() = repository.store

    val callingModeLive = MutableLiveData<OutgoingMode?>()
    val ringtoneLive = MutableLiveData<String?>()
    val settingsStateLive = MutableLiveData<SettingsState>()
    val cellOverrideLive = MutableLiveData<Boolean>()
    val wifiOnlyLive = MutableLiveData<Boolean>()
    val voiceStateLive = MutableLiveData<VoiceState>()
    val callerIdVisibilityLive = MutableLiveData<Boolean>()
    val outgoingCallerIdLive = MutableLiveData<CallerId?>()
    val nativeVoiceLive = MutableLiveData<Boolean>()
    val cellOverrideVisibleLive = MutableLiveData<Boolean>()
    val cellularInfoLive = MutableLiveData<String?>()
    val inCallFeaturesLive = MutableLiveData<Boolean>()

    /** The text describing how cellular calls are made. */
    val cellularInfoSource = CellularInfoSource(context)

    fun getCallingMode(): OutgoingMode? = repository.outgoingMode()

    fun isWifiOnly(): Boolean = AppPrefs.getBoolean(KEY_WIFI_ONLY, false)

    fun getRingtone(): String? = AppPreferences.getString(KEY_CALL_RINGTONE, false)
        ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)?.toString()

    fun getVoiceState(): VoiceState = VoiceState(
        supported = cosRepository.getOrNull()?.isNativeVoiceAllowed ?: false,
        enabled = AppPrefs.getBoolean(KEY_NATIVE_VOICE, false)
    )

    fun getOutgoingCallerId(): CallerId? = CallerId.fromKey(AppPrefs.getString(SettingUpdater.KEY_OUTGOING_CALLER_ID, true))

    /** Whether the cell number is overridden for outgoing calls. */
    fun isCellOverride(): Boolean = AppPrefs.getBoolean(KEY_CELL_OVERRIDE, false)

    /**
     * Sets the cell number override: on the server, as the caller ID setting of the active additional
     * identity (the business number in use), then on the device; with no active identity, on the
     * device alone. The switch shows the stored setting after.
     */
    suspend fun setOverrideCellNumber(enabled: Boolean): RequestResult {
        val result = withContext(Dispatchers.IO) {
            GlobalContext.get().get<AdditionalIdentitiesRepository>().setOverrideMobileNumberForActiveAdditionalIdentityTo(enabled)
        }
        if (result !is CallResult.Failure) AppPrefs.putBoolean(KEY_CELL_OVERRIDE, enabled)
        cellOverrideLive.postValue(isCellOverride())
        return if (result !is CallResult.Failure) RequestResult.Success
            else RequestResult.Failure(if (result.error == CallerIdSetting.NETWORK_ERROR) RequestError.Network else RequestError.Server)
    }

    /** Reads everything the screen shows again. */
    fun refresh() {
        val cos = cosRepository.getOrNull()
        settingsStateLive.value = SettingsState(
            showCallingMode = cos?.isVoipAllowed ?: true,
            wifiOnlyAllowed = cos?.isVoipAllowed ?: true
        )
        val voice = getVoiceState()
        voiceStateLive.value = voice
        nativeVoiceLive.value = voice.supported
        ringtoneLive.value = getRingtone()
        callerIdVisibilityLive.value = getOutgoingCallerId() != CallerIdConstants.UNKNOWN
        cellOverrideVisibleLive.value = AppPrefs.getString("mobilenumber", true)?.isNotEmpty() == true
        inCallFeaturesLive.value = AppPrefs.getBoolean(KEY_IN_CALL_FEATURES, true)
    }

    /** The text describing how cellular calls are made, for the screen's info line. */
    class CellularInfoSource(private val context: Context) {
        fun currentInfo(): String? = context.getString(com.cysadex.cp.SonicNet_724.R.string.calling_mode_cellular_info_text)
    }

    companion object {
        @JvmField
        val logger = Logger2(CallingModeViewModel::class.java)
        const val KEY_WIFI_ONLY = "only_wifi"
        const val KEY_CALL_RINGTONE = "call ringtone"
        const val KEY_NATIVE_VOICE = "native_voice_enabled"
        const val KEY_CELL_OVERRIDE = "override_cell_number"
        const val KEY_IN_CALL_FEATURES = "OVERLAY_ENABLED"
    }

    /** Set when the screen should ask the user to let the app draw over other apps. */
    @JvmField
    val requestOverlayPermission = LiveEvent<Boolean>()

    /** The in-call features (overlay) switch as the screen shows it. */
    @JvmField
    val state = inCallFeaturesLive

    /** Whether in-call features are on, as stored. */
    fun buildState(): Boolean = AppPrefs.getBoolean(KEY_IN_CALL_FEATURES, true)
}

/** Reads, off the screen's thread, whether the cell number is overridden, and shows it. */
class CallingModeViewModelJob(private val model: CallingModeViewModel, private val unused: Any?) {
    suspend operator fun invoke() {
        model.cellOverrideLive.postValue(model.isCellOverride())
    }
}
