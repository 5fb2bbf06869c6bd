/*
 * Runs AvatarLoader while the fragment's view is at least STARTED, cancelling it on stop and
 * starting it again on each start.
 */
package max

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class AvatarObserver(private val fragment: SettingsFragment) {
    suspend fun observe() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AvatarLoader(fragment).load()
        }
    }
}
