/*
 * Streams the avatar path from the preference store's state, drops consecutive repeats, and passes
 * each path to AvatarViewUpdater; collectLatest cancels an unfinished update once a newer path
 * arrives.
 */
package max

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class AvatarLoader(private val fragment: SettingsFragment) {
    suspend fun load() {
        AvatarPathFlow((fragment.settingsPrefsListener.value as PreferenceStore).state).distinctUntilChanged()
            .collectLatest { avatarPath ->
                AvatarViewUpdater(fragment).update(avatarPath)
            }
    }
}
