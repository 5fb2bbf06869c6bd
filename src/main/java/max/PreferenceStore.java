package max;

/**
 * Writes the app's string settings: to the user store (cleared at logout) when user is true, else
 * to the device store (AppPrefs). The dispatchers are those the store's work runs on.
 */
public class PreferenceStore {
    public final AppDispatchers dispatchers;

    public PreferenceStore(AppDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }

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
