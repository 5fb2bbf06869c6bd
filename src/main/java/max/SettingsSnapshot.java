package max;

/**
 * The call manager's settings as last read from the server: the profile and what the line's
 * service offers (status, do not disturb, ring and forward options).
 */
public final class SettingsSnapshot {

    /** Whether the call manager's status is known. */
    public static final class Status {
        public final boolean available;

        public Status(boolean available) {
            this.available = available;
        }
    }

    public static final class DndOptions {
        public final boolean available;
        public final boolean priorityCallersSupported;

        public DndOptions(boolean available, boolean priorityCallersSupported) {
            this.available = available;
            this.priorityCallersSupported = priorityCallersSupported;
        }
    }

    public static final class RingOptions {
        public final boolean available;
        public final boolean ringAccount;
        public final boolean ringTogether;

        public RingOptions(boolean available, boolean ringAccount, boolean ringTogether) {
            this.available = available;
            this.ringAccount = ringAccount;
            this.ringTogether = ringTogether;
        }
    }

    public static final class ForwardOptions {
        public final boolean available;
        public final boolean active;

        public ForwardOptions(boolean available, boolean active) {
            this.available = available;
            this.active = active;
        }
    }

    /** The numbers whose calls still ring while do not disturb is on; null when none are set up. */
    public static final class PrioritySettings {
        public final java.util.List<String> numbers;

        public PrioritySettings(java.util.List<String> numbers) {
            this.numbers = numbers;
        }
    }

    public final Status status;
    public final DndOptions dndOptions;
    public final RingOptions ringOptions;
    public final ForwardOptions forwardOptions;
    public final PrioritySettings prioritySettings;
    private final CallManagerProfile profile;
    private final boolean allowPriorityCallers;
    private final String forwardingNumber;

    /** The settings of [profile]; a null profile means the status is not known yet. */
    public SettingsSnapshot(CallManagerProfile profile, boolean allowPriorityCallers, String forwardingNumber) {
        this(profile, allowPriorityCallers, forwardingNumber, null);
    }

    public SettingsSnapshot(CallManagerProfile profile, boolean allowPriorityCallers, String forwardingNumber,
                            java.util.List<String> priorityNumbers) {
        prioritySettings = new PrioritySettings(priorityNumbers);
        boolean known = profile != null;
        this.profile = profile;
        this.allowPriorityCallers = allowPriorityCallers;
        this.forwardingNumber = forwardingNumber;
        status = new Status(known);
        dndOptions = new DndOptions(known, known);
        ringOptions = new RingOptions(known, profile == CallManagerProfile.RING_ACCOUNT, profile == CallManagerProfile.RING_TOGETHER);
        forwardOptions = new ForwardOptions(known, profile == CallManagerProfile.RING_FORWARD);
    }

    public boolean isDnd() {
        return profile == CallManagerProfile.DND;
    }

    public boolean isRingInOrder() {
        return profile == CallManagerProfile.RING_ORDER;
    }

    public boolean allowPriorityCallers() {
        return allowPriorityCallers;
    }

    public String forwardingNumber() {
        return forwardingNumber;
    }

    /** The phones that ring for ring together or ring in order, as the server lists them (none when it lists none). */
    public RingSettings ringSettings = new RingSettings(java.util.Collections.emptyList());
}
