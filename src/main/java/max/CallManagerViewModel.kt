package max

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

/**
 * Behind the call manager settings page: which kind of call manager the user's service has
 * ([dncState]: the one asked for, else the one the class of service allows), the user's numbers
 * and whether the voicemail PIN can be set.
 */
class CallManagerViewModel(
    private val requestedType: Serializable?,
    private val cosRepository: RawCosRepository
) : ViewModel() {

    private val voicemailPin = MutableLiveData<String>()
    private val numbers = MutableLiveData<String>()
    private val numbersEnabled = MutableLiveData<Boolean>()

    val voicemailPinText: LiveData<String>
        get() = voicemailPin

    val numbersText: LiveData<String>
        get() = numbers

    val availableNumbersButtonEnabled: LiveData<Boolean>
        get() = numbersEnabled

    /** The kind of call manager the page opens. */
    @JvmField
    var dncState: CallManagerState = CallManagerState.Bcm

    /** Reads the class of service and the stored numbers again. */
    fun refresh() {
        val cos = cosRepository.getOrNull()
        dncState = (requestedType as? CallManagerState) ?: when {
            cos == null || cos.isBCMAllowed -> CallManagerState.Bcm
            cos.isECMAllowed -> CallManagerState.Ecm
            cos.isICMAllowed -> CallManagerState.MobileIcm
            else -> CallManagerState.Cm
        }
        voicemailPin.value = if (cos?.isVoicemailAllowed != false) PIN_MASK else ""
        val list = listOfNotNull(
            AppPrefs.getString(CallScreenModel.USERNAME_KEY, true)?.takeIf { it.isNotEmpty() },
            AppPrefs.getString("mobilenumber", true)?.takeIf { it.isNotEmpty() }
        ).distinct()
        numbers.value = list.joinToString(", ")
        numbersEnabled.value = list.isNotEmpty()
        LOG.log("Call manager page refreshed for $dncState", 4)
    }

    /** Opens the settings page of [dncState] when published from a fragment. */
    fun navigateToCallManagerList(): Navigation = Navigation(dncState)

    /** A pending move to the call manager page of [state]. */
    class Navigation(private val state: CallManagerState) {
        fun publish(from: Fragment) {
            val page: Fragment = when (state) {
                CallManagerState.Bcm -> BcmFragment()
                CallManagerState.Ecm -> EcmSettingsFragment()
                CallManagerState.MobileIcm -> MobileIcmSettingsFragment()
                CallManagerState.Cm, CallManagerState.CmAlt -> CallManagerFragmentC()
                else -> {
                    LOG.log("No call manager page for $state", 5)
                    return
                }
            }
            from.requireActivity().supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, page, null)
                .addToBackStack("")
                .commit()
        }
    }

    companion object {
        private val LOG = Logger2(CallManagerViewModel::class.java)
        private const val PIN_MASK = "\u2022\u2022\u2022\u2022"
    }
}
