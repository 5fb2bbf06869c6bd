// Stand-in for the meeting SDK's ProtocolBlockedTask, which the host provides: the queued notice that the login protocol is blocked; it keeps the login info, and running it only records it.
package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;

public class ProtocolBlockedTask extends ActivityTask {
    public final Object loginInfo;

    public ProtocolBlockedTask(String name, Object loginInfo) {
        super(name);
        this.loginInfo = loginInfo;
    }

    @Override
    public void run(ZMActivity activity) {
        HostCallLog.record("ProtocolBlockedTask.run", activity);
    }
}
