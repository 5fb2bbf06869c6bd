/*
 * Holds one process-wide WorkManager, created on the first getInstance call, together with a
 * single-thread task runner.
 */
package max;

import android.content.Context;

import androidx.work.WorkManager;

/** The app's WorkManager and the runner its management tasks go through. */
public final class WorkController {

    public final WorkManager workManager;

    public final WorkTaskRunner taskExecutor = new WorkTaskRunner();

    private WorkController(WorkManager workManager) {
        this.workManager = workManager;
    }

    private static WorkController sInstance;

    /**
     * Synchronized so that concurrent first calls build only one instance; after that, the context
     * passed in is ignored.
     */
    public static synchronized WorkController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WorkController(WorkManager.getInstance(context));
        }
        return sInstance;
    }
}
