// Stand-in for the meeting SDK's CmmSIPNosManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.sip.server;

import us.zoom.proguard.HostCallLog;

public class CmmSIPNosManager {
    private static final CmmSIPNosManager INSTANCE = new CmmSIPNosManager();

    public static CmmSIPNosManager getInstance() {
        return INSTANCE;
    }
    public boolean hasPendingNosCall() {
        HostCallLog.record("CmmSIPNosManager.hasPendingNosCall");
        return false;
    }
}
