package max;

import java.util.List;

/** The phones the call manager rings, in the order the server lists them. */
public final class RingSettings {

    /** One phone: its number (null for the subscriber's own phone), its group (ring in order: the phones of one group ring together, groups one after another) and how long it rings, in seconds. */
    public static final class Step {
        public final String number;
        public final int group;
        public final int timeout;

        public Step(String number, int group, int timeout) {
            this.number = number;
            this.group = group;
            this.timeout = timeout;
        }
    }

    public final List<Step> steps;

    public RingSettings(List<Step> steps) {
        this.steps = steps;
    }
}
