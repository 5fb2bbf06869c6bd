// Stand-in for the meeting SDK's SubscriptionExpiredTask, which the host provides: a queued UI task; the host's screen it opens is not here, so running it only records it.
package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;

public class SubscriptionExpiredTask extends ActivityTask {
    public SubscriptionExpiredTask(String name) {
        super(name);
    }

    @Override
    public void run(ZMActivity activity) {
        HostCallLog.record("SubscriptionExpiredTask.run", activity);
    }
}
