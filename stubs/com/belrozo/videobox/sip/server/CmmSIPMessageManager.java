// Stand-in for the meeting SDK's CmmSIPMessageManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.sip.server;

import kotlin.Triple;

import us.zoom.proguard.HostCallLog;

public class CmmSIPMessageManager {
    private static final CmmSIPMessageManager INSTANCE = new CmmSIPMessageManager();

    public static CmmSIPMessageManager getInstance() {
        return INSTANCE;
    }
    public Triple<String , String , Boolean> getSessionProperty(java.lang.String a0) {
        HostCallLog.record("CmmSIPMessageManager.getSessionProperty", a0);
        return null;
    }

    public void updateContactName(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        HostCallLog.record("CmmSIPMessageManager.updateContactName", a0, a1, a2);
    }
}
