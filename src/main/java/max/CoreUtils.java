package max;

import java.util.List;

import kotlinx.coroutines.Job;

/** Small helpers for the screens' shared state. */
public final class CoreUtils {
    private CoreUtils() {}

    /** Cancels every job in subscriptions and empties the list. */
    public static void dispose(List<Job> subscriptions) {
        synchronized (subscriptions) {
            for (Job job : subscriptions) {
                job.cancel(null);
            }
            subscriptions.clear();
        }
    }
}
