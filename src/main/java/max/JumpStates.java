package max;

/** Whether moving (jumping) a call between the account's devices is possible now. */
public final class JumpStates {

    private JumpStates() {
    }

    /** A jump state; see JumpPolicy.Blocked for the one that refuses. */
    public abstract static class Result {
    }

    /** Jumps may be made. */
    public static final class Allowed extends Result {
        public static final Allowed INSTANCE = new Allowed();

        private Allowed() {
        }
    }
}
