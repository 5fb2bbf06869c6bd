// Stand-in for the meeting SDK's PreferenceUtil, which the host provides: string settings kept in the app's shared preferences (in memory while no application context is known).
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import us.zoom.libtools.ZmBaseApplication;

public class PreferenceUtil {
    private static final String FILE = "zm_sdk_preferences";
    private static final Map<String, String> MEMORY = new HashMap<>();

    private static SharedPreferences prefs() {
        Context context = ZmBaseApplication.getContext();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized String readStringValue(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            return prefs.getString(key, defaultValue);
        }
        return MEMORY.containsKey(key) ? MEMORY.get(key) : defaultValue;
    }

    /** A null value removes the setting. */
    public static synchronized void saveStringValue(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            if (value == null) {
                prefs.edit().remove(key).apply();
            } else {
                prefs.edit().putString(key, value).apply();
            }
        } else if (value == null) {
            MEMORY.remove(key);
        } else {
            MEMORY.put(key, value);
        }
    }
}
