package max;

import android.app.Activity;

/**
 * A delayed step posted to a handler; which one depends on kind: 7 continues a call's post-dial
 * string (TrackedCall.l), 10 closes a call screen a few seconds after its last call ended, 15
 * closes a meeting invitation nobody answered in time.
 */
public final class TimeoutRunnable implements Runnable {

    public final Object owner;
    public final int kind;

    public TimeoutRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ((TrackedCall) owner).l();
                break;
            case 10:
            case 15:
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }
}
