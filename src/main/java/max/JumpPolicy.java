package max;

/**
 * The account's call jump policy: jumps are allowed until the server reports them blocked (for
 * example while the account's calls can't be monitored), then refused with that reason.
 */
public final class JumpPolicy {

    public volatile JumpStates.Result state = JumpStates.Allowed.INSTANCE;

    public final void block(String reason) {
        state = new Blocked(reason);
    }

    public final void allow() {
        state = JumpStates.Allowed.INSTANCE;
    }

    /** Jumps refused, and why. */
    public static final class Blocked extends JumpStates.Result {
        public final String reason;

        public Blocked(String reason) {
            this.reason = reason;
        }

        public final boolean isBlocked() {
            return true;
        }
    }
}
