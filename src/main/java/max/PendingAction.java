package max;

/**
 * Progress of moving a call into a meeting, as the in-call overlay shows it. The order matters:
 * InCallOverlay.showMeetingStatusMessage picks its text by ordinal (0 starting, 1 connecting
 * audio, 4 failed because the device is locked). enabled tells whether the status shows a message.
 */
public enum PendingAction {
    STARTING(true),
    CONNECTING_AUDIO(true),
    FAILED(false),
    SUCCESS(false),
    FAILED_DEVICE_LOCKED(true),
    ENDED(false);

    public final boolean enabled;

    PendingAction(boolean enabled) {
        this.enabled = enabled;
    }
}
