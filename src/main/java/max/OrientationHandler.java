package max;

import com.cysadex.call.frontend.BaseCallActivity;

/**
 * A call screen's reaction to the device turning: the proximity lock only applies in portrait
 * (phone at the ear), so it is re-evaluated.
 */
public final class OrientationHandler {

    public final BaseCallActivity activity;

    public OrientationHandler(BaseCallActivity activity) {
        this.activity = activity;
    }

    public final void onOrientation(OrientationWatcher.Orientation orientation) {
        activity.isInPortrait = orientation == OrientationWatcher.Orientation.PORTRAIT;
        activity.updateProximityLock();
    }
}
