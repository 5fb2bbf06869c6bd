package max;

/**
 * The user's calling options as the settings screens edit them: one on/off flag per option
 * index (1 is calls over WiFi), kept in the device preferences.
 */
public final class CallingSettings {
    public static final int OPTION_CALLS_OVER_WIFI = 1;
    private static final String KEY_PREFIX = "calling_option_";

    public void setOption(int option, boolean enabled) {
        AppPrefs.INSTANCE.putBoolean(KEY_PREFIX + option, enabled);
    }

    public boolean isOptionSet(int option) {
        return AppPrefs.INSTANCE.getBoolean(KEY_PREFIX + option, false);
    }
}
