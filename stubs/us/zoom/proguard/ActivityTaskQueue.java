// Stand-in for the meeting SDK's ActivityTaskQueue, which the host provides: keeps tasks until a suitable activity is in front, then runs them on it.
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;

public class ActivityTaskQueue {
    private static final ActivityTaskQueue INSTANCE = new ActivityTaskQueue();
    private final List<ActivityTask> tasks = new ArrayList<>();

    public static ActivityTaskQueue getInstance() {
        return INSTANCE;
    }

    public void addTask(ActivityTask task) {
        if (task == null) {
            return;
        }
        synchronized (this) {
            tasks.add(task);
        }
        runPending(ZMActivity.getFrontActivity());
    }

    /** Runs, on the given front activity, the tasks it suits; the others keep waiting. */
    public void runPending(ZMActivity activity) {
        if (activity == null || !activity.isActive()) {
            return;
        }
        List<ActivityTask> ready = new ArrayList<>();
        synchronized (this) {
            for (ActivityTask task : new ArrayList<>(tasks)) {
                if (task.isValidActivity(activity.getClass().getName())
                        && (task.isOtherProcessSupported() || !task.hasAnotherProcessAtFront())) {
                    ready.add(task);
                    tasks.remove(task);
                }
            }
        }
        for (ActivityTask task : ready) {
            task.run(activity);
        }
    }

    public synchronized List<ActivityTask> getPendingTasks() {
        return new ArrayList<>(tasks);
    }
}
