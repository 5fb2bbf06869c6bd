// Stand-in for the meeting SDK's CmmSIPAPI, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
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
