// Stand-in for the meeting SDK's CmmSIPMonitorManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.sip.monitor;

import us.zoom.proguard.HostCallLog;

public class CmmSIPMonitorManager {
    private static final CmmSIPMonitorManager INSTANCE = new CmmSIPMonitorManager();

    public static CmmSIPMonitorManager getInstance() {
        return INSTANCE;
    }
    public void onAgentCreated(java.util.List<java.lang.String> a0) {
        HostCallLog.record("CmmSIPMonitorManager.onAgentCreated", a0);
    }

    public void onAgentDeleted(java.util.List<java.lang.String> a0) {
        HostCallLog.record("CmmSIPMonitorManager.onAgentDeleted", a0);
    }

    public void onAgentUpdated(java.util.List<java.lang.String> a0) {
        HostCallLog.record("CmmSIPMonitorManager.onAgentUpdated", a0);
    }
}
