package max;

/**
 * Called with the result of an operation that succeeded.
 */
public interface OnSuccessCallback {
    void onSuccess(Object result);
}
