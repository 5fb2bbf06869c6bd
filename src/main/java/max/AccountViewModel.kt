package max

import androidx.lifecycle.ViewModel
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

    fun refresh() = notifyChanged()

    fun notifyChanged() {
        updates.tryEmit(Unit)
    }
}
