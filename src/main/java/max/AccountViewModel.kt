package max

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells the settings screen when the user's account details may have changed, so it reloads
 * them: on each [refresh] (the screen coming back) and whenever [notifyChanged] is called.
 */
class AccountViewModel : ViewModel() {

    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val accountUpdates: SharedFlow<Unit>
        get() = updates

    /** The screen came back: told once the screen's resume has loaded its settings (posted to the main thread). */
    fun refresh() {
        viewModelScope.launch(Dispatchers.Main) { notifyChanged() }
    }

    fun notifyChanged() {
        updates.tryEmit(Unit)
    }
}
