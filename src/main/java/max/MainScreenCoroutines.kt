package max

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cysadex.main.frontend.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Keeps the toolbar's picture in step with the user's avatar (see observeAvatar). */
class ObserveAvatarCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observeAvatar()
}

/** While the main screen is resumed, keeps its status dot in step with the user's presence. */
class UiStateCollectorCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        activity.updateStatusIcon()
    }
}

/** While the main screen is started, rebuilds its toolbar when settings change it (chat on or off). */
class SettingsCollectorCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.setupToolbar()
    }
}
