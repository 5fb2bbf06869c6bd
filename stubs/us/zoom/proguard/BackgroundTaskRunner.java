// Stand-in for the meeting SDK's background task runner, which the host provides: runs tasks one at a time on a background thread.
package us.zoom.proguard;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundTaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ZmBackgroundTask");
        thread.setDaemon(true);
        return thread;
    });

    public static void run(Runnable task) {
        if (task != null) {
            EXECUTOR.execute(task);
        }
    }
}
