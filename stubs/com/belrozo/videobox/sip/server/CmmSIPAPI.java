// Stand-in for the meeting SDK's CmmSIPAPI, which the host provides.
package com.belrozo.videobox.sip.server;

import us.zoom.proguard.HostCallLog;

public class CmmSIPAPI {
    public static long getPBXFeatureOptions() {
        HostCallLog.record("CmmSIPAPI.getPBXFeatureOptions");
        return 0L;
    }

    public static boolean isPBXFeatureOptions2(long a0) {
        HostCallLog.record("CmmSIPAPI.isPBXFeatureOptions2", a0);
        return false;
    }
}
