package max;

/** Told when the user changes a setting; setting is the setting's number, enabled its new state. */
public interface SettingsListener {
    void onSettingChanged(int setting, boolean enabled);
}
