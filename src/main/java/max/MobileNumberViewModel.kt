package max

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The user's mobile number as the settings screen shows it (null when none is set). */
class MobileNumberViewModel : ViewModel() {

    private val mobileNumber = MutableLiveData<String?>()

    val liveMobileNumber: LiveData<String?>
        get() = mobileNumber

    /** Reads the stored mobile number again. */
    fun refreshMobileNumber() {
        mobileNumber.value = AppPrefs.getString(KEY_MOBILE_NUMBER, true)?.takeIf { it.isNotEmpty() }
    }

    companion object {
        const val KEY_MOBILE_NUMBER = "mobilenumber"
    }
}
