package max;

import com.cysadex.call.frontend.InVideoCallActivity;

/** Hides the video call's in-call menu; scheduled once at a time through activity.hideTask. */
public final class HideTask implements Runnable {
    public final InVideoCallActivity activity;

    public HideTask(InVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.hideTask == this) {
            activity.hideTask = null;
        }
        if (!activity.isFinishing()) {
            activity.hideInCallMenu();
        }
    }
}
