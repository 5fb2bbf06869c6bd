package max

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Watches the device preferences from its creation and, when a setting shown on the settings
 * screen changes elsewhere, announces "SETTINGS_CHANGED" so open screens reload. [scope] is
 * cancelled, and [listener] unregistered, by whoever ends it.
 */
class SettingsPrefsListener(private val context: Context) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key != null && WATCHED.any { key.startsWith(it) }) {
            scope.launch {
                context.sendBroadcast(Intent(ACTION_SETTINGS_CHANGED).setPackage(context.packageName))
            }
        }
    }

    init {
        PreferenceHelper.preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        const val ACTION_SETTINGS_CHANGED = "com.cysadex.cp.SonicNet_724.SETTINGS_CHANGED"
        private val WATCHED = listOf("settings.", "im ", "AppOrientationLock", "ShareContactsWithAndroid")
    }

    /** The store behind the settings screen; its state is the stored avatar path the screen shows. */
    val value: PreferenceStore by lazy { org.koin.core.context.GlobalContext.get().get<PreferenceStore>() }
}
