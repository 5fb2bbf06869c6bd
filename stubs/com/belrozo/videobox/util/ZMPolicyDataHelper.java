// Stand-in for the meeting SDK's ZMPolicyDataHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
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
