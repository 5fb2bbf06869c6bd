package max;

/** The calls-over-WiFi setting as its screen shows it. */
public final class CallsOverWiFiModel {
    private CallsOverWiFiModel() {
    }

    /** The switch: whether it is shown at all, checked, and can be changed. */
    public static final class CallsOverWiFiState {
        public final boolean visible;
        public final boolean checked;
        public final boolean enabled;

        public CallsOverWiFiState(boolean visible, boolean checked, boolean enabled) {
            this.visible = visible;
            this.checked = checked;
            this.enabled = enabled;
        }
    }
}
