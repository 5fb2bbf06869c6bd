package max;

/**
 * Whether calls dialed in the phone's own dialer are intercepted and placed through the app: sim is
 * the SIM the user's business number is on (null until one is recorded), and no call is
 * intercepted before untilMillis (a wall-clock time in ms), so a call the app itself hands to the
 * native dialer is not caught again.
 */
public final class InterceptState {
    public static final Logger2 LOG = new Logger2(InterceptState.class);

    /** The one state of the process. */
    public static final InterceptState INSTANCE = new InterceptState();

    public String sim;
    public long untilMillis;
}
