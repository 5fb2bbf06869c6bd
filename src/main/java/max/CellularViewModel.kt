package max

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Behind the "learn more about cellular calls" screen: whether the user has seen it, which is
 * recorded once the screen shows its state.
 */
class CellularViewModel : ViewModel() {

    private val seen = MutableLiveData(AppPrefs.getBoolean(KEY_SEEN, false))

    /** True once the education has been shown. */
    val state: LiveData<Boolean>
        get() = seen

    /** Records that the education has been shown (emits only on the first change). */
    fun update() {
        if (seen.value != true) {
            LOG.log("Cellular calling education seen", 4)
            AppPrefs.putBoolean(KEY_SEEN, true)
            seen.value = true
        }
    }

    companion object {
        private val LOG = Logger2(CellularViewModel::class.java)
        private const val KEY_SEEN = "learn more cellular seen"
    }
}
