package max

import kotlinx.coroutines.flow.collectLatest

class AvatarLoader(private val fragment: SettingsFragment) {
    suspend fun load() {
        // collectLatest cancels an unfinished view update when a newer avatar path arrives.
        c3.z(AvatarPathFlow((fragment.settingsPrefsListener.value as PreferenceStore).state))
            .collectLatest { avatarPath ->
                AvatarViewUpdater(fragment).update(avatarPath)
            }
    }
}
