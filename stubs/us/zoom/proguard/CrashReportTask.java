// Stand-in for the meeting SDK's CrashReportTask, which the host provides: a queued UI task; the host's screen it opens is not here, so running it only records it.
package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;

public class CrashReportTask extends ActivityTask {
    public CrashReportTask(String name) {
        super(name);
    }

    @Override
    public void run(ZMActivity activity) {
        HostCallLog.record("CrashReportTask.run", activity);
    }
}
