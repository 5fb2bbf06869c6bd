package max;

/**
 * Represents the various states of a call.
 *
 * <p>These are {@link #IDLE}, {@link #RINGING} and {@link #OFF_HOOK}.
 */
public enum CallState {
    /**
     * The user is not on a call, and there are no incoming calls.
     */
    IDLE,

    /**
     * Someone is calling the user.
     */
    RINGING,

    /**
     * The user is on a call.
     */
    OFF_HOOK,

    /**
     * The user's VoIP line is connected and free for a call.
     */
    ACTIVE;

    /**
     * An exception relating to the call state.
     */
    public static final class CallStateException extends Exception {
        /**
         * Creates an exception.
         *
         * @param message The detail message.
         */
        public CallStateException(String message) {
            // This is a checked exception, so callers must catch or declare it.
            super(message);
        }
    }
}
