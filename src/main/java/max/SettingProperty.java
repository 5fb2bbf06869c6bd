package max;

/** Settings as analytics names them: key is the name reported for the setting. */
public enum SettingProperty {
    IN_CALL_FEATURES("In-call features");

    public final String key;

    SettingProperty(String key) {
        this.key = key;
    }
}
