package max;

import android.os.Handler;

/** Holds a task and runs it later on a handler. */
public final class TaskHolder {
    public final Runnable job;

    public TaskHolder(Runnable job) {
        this.job = job;
    }

    public void post(Handler handler) {
        handler.post(new DelayedTask2(this, 2));
    }
}
