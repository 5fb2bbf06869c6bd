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
}
