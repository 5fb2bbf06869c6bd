package max;

import com.cysadex.call.frontend.BaseCallActivity;
import java.util.Collections;

/**
 * Told how moving a call into a meeting (an uplift) went: on success the event is tracked with
 * the call's caller type; on failure the uplift may be tried again at once and the user is told.
 */
public final class MeetingCallback {

    public final BaseCallActivity activity;
    public final CallerType callerType;

    public MeetingCallback(BaseCallActivity activity, CallerType callerType) {
        this.activity = activity;
        this.callerType = callerType;
    }

    public final void onMeetingStarted() {
        BaseCallActivity.LOG.log("Uplift to meeting succeeded", 4);
        activity.getAnalytics().tracker.track("User - Call - Uplift", Collections.singletonMap("From", callerType.label));
    }

    public final void onMeetingFailed() {
        BaseCallActivity.LOG.log("Uplift to meeting failed", 5);
        activity.upliftStartTime = 0L;
        activity.runOnUiThread(() -> activity.getMessageDisplayer().showToast(com.cysadex.cp.SonicNet_724.R.string.call_uplift_failed));
    }
}
