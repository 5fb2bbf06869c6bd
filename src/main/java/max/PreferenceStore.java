package max;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Writes the app's string settings: to the user store (cleared at logout) when user is true, else
 * to the device store (AppPrefs). The dispatchers are those the store's work runs on.
 */
public class PreferenceStore {
    public final AppDispatchers dispatchers;

    /** The stored avatar path (null when none), kept up to date as the settings change. */
    public final MutableStateFlow<String> state;

    /** Where work on the stored settings runs; cancelled with the screen that owns this store. */
    public final CoroutineScope scope;

    /** Follows changes of the device store (registered at construction). */
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public PreferenceStore(AppDispatchers dispatchers) {
        this.dispatchers = dispatchers;
        this.state = StateFlowKt.MutableStateFlow(AppPrefs.instance.getNullableString(AVATAR_PATH_KEY, false));
        this.scope = CoroutineScopeKt.CoroutineScope(dispatchers.background);
        this.listener = (prefs, key) -> {
            if (AVATAR_PATH_KEY.equals(key)) {
                state.setValue(AppPrefs.instance.getNullableString(AVATAR_PATH_KEY, false));
            }
        };
        AppPrefs.instance.sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public static final String AVATAR_PATH_KEY = "avatarPath";

    public void putString(String key, String value, boolean user) {
        AppPrefs.instance.putString(key, value, user);
    }

    /** putString with its defaults: bit 4 of mask leaves user at false (the device store). */
    public static void putString$default(PreferenceStore store, String key, String value, boolean user, int mask, Object marker) {
        if ((mask & 4) != 0) {
            user = false;
        }
        store.putString(key, value, user);
    }
}
