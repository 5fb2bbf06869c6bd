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

    public static WorkController getInstance(Context context) {
        return new WorkController(WorkManager.getInstance(context));
    }
}
