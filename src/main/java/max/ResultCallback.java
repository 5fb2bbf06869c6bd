package max;

/**
 * Receives the result of a request. Results of pickers that answer with a URI come through
 * onUriResult; each implementation overrides the one its request answers with.
 */
public interface ResultCallback {
    default void onResult(Object result) {
    }

    default void onUriResult(Object result) {
    }

    /** The outcome of a request that answers only whether it succeeded (a download). */
    default void onResult(boolean success) {
    }
}
