// Stand-in for the meeting SDK's ZMLaunchCallForWebStart, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import us.zoom.proguard.HostCallLog;

public class ZMLaunchCallForWebStart {
    public int startConfrence(us.zoom.uicommon.activity.ZMActivity a0) {
        HostCallLog.record("ZMLaunchCallForWebStart.startConfrence", a0);
        return 0;
    }
}
