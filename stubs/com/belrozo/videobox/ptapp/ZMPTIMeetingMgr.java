// Stand-in for the meeting SDK's ZMPTIMeetingMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.HostCallLog;

public class ZMPTIMeetingMgr {
    private static final ZMPTIMeetingMgr INSTANCE = new ZMPTIMeetingMgr();

    public static ZMPTIMeetingMgr getInstance() {
        return INSTANCE;
    }
    public void setmIsPullingCalendarIntegrationConfig(boolean a0) {
        HostCallLog.record("ZMPTIMeetingMgr.setmIsPullingCalendarIntegrationConfig", a0);
    }

    public void setmIsPullingCloudMeetings(boolean a0) {
        HostCallLog.record("ZMPTIMeetingMgr.setmIsPullingCloudMeetings", a0);
    }
}
