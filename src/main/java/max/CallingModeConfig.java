package max;

/**
 * The calling-mode settings provisioning gives the line: its service mode, kept in the app
 * preferences under "service mode" (STANDARD until provisioning says otherwise).
 */
public final class CallingModeConfig {
    public static final String KEY_SERVICE_MODE = "service mode";

    public ServiceMode getServiceMode() {
        String name = AppPrefs.INSTANCE.getString(KEY_SERVICE_MODE, ServiceMode.STANDARD.name(), false);
        try {
            return ServiceMode.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ServiceMode.STANDARD;
        }
    }

    public void setServiceMode(ServiceMode mode) {
        AppPrefs.INSTANCE.putString(KEY_SERVICE_MODE, mode.name(), false);
    }
}
