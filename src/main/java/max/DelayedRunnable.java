package max;

import com.cysadex.call.frontend.BaseCallActivity;

/**
 * The end of the wait for a call switch (moving the call to another device), 15 s after it was
 * asked for: if the call is gone by then the screen closes, otherwise the call stayed here.
 */
public final class DelayedRunnable implements Runnable {

    public final BaseCallActivity activity;
    public final int kind;

    public DelayedRunnable(BaseCallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.currentCall == null) {
            BaseCallActivity.LOG.log("Call switched away, finishing", 4);
            activity.finish();
        } else {
            BaseCallActivity.LOG.log("Call switch timed out, call still here", 4);
        }
    }
}
