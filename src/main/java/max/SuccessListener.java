package max;

/**
 * Told when a task finishes successfully, with the task's result (may be null).
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
