package max;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's work-management tasks one at a time, off the calling thread. */
public class WorkTaskRunner {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
