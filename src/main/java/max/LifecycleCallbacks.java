package max;

/**
 * Declares start, stop and destroy callbacks for an object that follows a lifecycle.
 */
public interface LifecycleCallbacks {
    void onDestroy();

    void onStart();

    void onStop();
}
