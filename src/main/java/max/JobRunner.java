package max;

import android.os.Handler;

/** Runs background jobs and lets each job bring its shown state up to date on the main thread. */
public final class JobRunner {

    /** A job whose state can be refreshed. */
    public interface Job {
        void updateState();
    }

    private final Handler mainHandler;

    public JobRunner(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    /** Asks for the holder's job state to be refreshed on the main thread. */
    public void requestUpdate(JobHolder holder) {
        mainHandler.post(new DelayedTask2(holder, 1));
    }
}
