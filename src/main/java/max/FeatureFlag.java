package max;

/**
 * The developer overrides the developer settings screen writes (dev_overrides_prefs), each under
 * its preference key in the device store: switches read with getBoolean, numbers (typed as text)
 * with getInt.
 */
public enum FeatureFlag {
    DELIBERATE_CRASH("Cause deliberate crash"),
    COS_OVERRIDES_ENABLED("cos overrides enabled"),
    COS_REFRESH_PERIOD_SECONDS("cos refresh period seconds"),
    SIM_CHECK_OVERRIDES_ENABLED("sim check overrides enabled"),
    SIM_CHECK_REFRESH_PERIOD_SECONDS("sim check refresh period seconds"),
    GENERATE_RANDOM_IMS("generate random messages"),
    APP_RATING("show app rating"),
    EULA_REVISION("eula revision"),
    PRIVACY_REVISION("privacy revision"),
    CDAP_EULA("update cdap eula");

    public final String key;

    FeatureFlag(String key) {
        this.key = key;
    }

    public boolean getBoolean() {
        return AppPrefs.devicePrefs.getBoolean(key, false);
    }

    /** The number stored as text; 0 when none is stored or it is not a number. */
    public int getInt() {
        String value = AppPrefs.devicePrefs.getString(key, "");
        Integer number = value == null ? null : kotlin.text.StringsKt.toIntOrNull(value);
        return number == null ? 0 : number;
    }
}
