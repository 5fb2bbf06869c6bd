// Stand-in for the meeting SDK's ZMPolicyDataHelper, which the host provides.
package com.belrozo.videobox.util;

import us.zoom.proguard.HostCallLog;

public class ZMPolicyDataHelper {
    private static final ZMPolicyDataHelper INSTANCE = new ZMPolicyDataHelper();

    public static ZMPolicyDataHelper getInstance() {
        return INSTANCE;
    }
    public boolean setBoolean(int a0, boolean a1) {
        HostCallLog.record("ZMPolicyDataHelper.setBoolean", a0, a1);
        return false;
    }
}
