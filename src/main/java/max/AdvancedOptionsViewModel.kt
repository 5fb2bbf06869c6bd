package max

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Behind the calling mode advanced options screen: the chosen mode and the allowed ones. */
class AdvancedOptionsViewModel(
    val repository: CallingRepository,
    private val cosRepository: RawCosRepository
) : ViewModel() {

    /** The settings shown: the chosen outgoing mode. */
    data class Settings(val mode: OutgoingMode?)

    val state = MutableLiveData(current())

    /** Which options may be chosen; set by the screen from [state] each time it shows. */
    val visibility = MutableLiveData<CallbackState>()

    /** The user's class of service, null before it is known. */
    fun state(): RawCos? = cosRepository.getOrNull()

    /** The settings as stored now. */
    fun current(): Settings = Settings(repository.outgoingMode())
}
