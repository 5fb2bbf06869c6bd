// Stand-in for the meeting SDK's ZmIntuneLoginManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.intunelib;

import us.zoom.proguard.HostCallLog;

public class ZmIntuneLoginManager {
    private static final ZmIntuneLoginManager INSTANCE = new ZmIntuneLoginManager();

    public static ZmIntuneLoginManager getInstance() {
        return INSTANCE;
    }
    public void doLogin(us.zoom.uicommon.activity.ZMActivity a0) {
        HostCallLog.record("ZmIntuneLoginManager.doLogin", a0);
    }

    public void doLogout() {
        HostCallLog.record("ZmIntuneLoginManager.doLogout");
    }

    public void onMicrosoftAuthReturn(java.lang.String a0) {
        HostCallLog.record("ZmIntuneLoginManager.onMicrosoftAuthReturn", a0);
    }
}
