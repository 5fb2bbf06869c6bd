// Stand-in for the meeting SDK's CmmPBXCallHistoryManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

import us.zoom.proguard.HostCallLog;

public class CmmPBXCallHistoryManager {
    private static final CmmPBXCallHistoryManager INSTANCE = new CmmPBXCallHistoryManager();

    public static CmmPBXCallHistoryManager getInstance() {
        return INSTANCE;
    }
    public PhoneProtos.CmmSIPMediaFileItemProto getMediaFileItemByID(java.lang.String a0, int a1) {
        HostCallLog.record("CmmPBXCallHistoryManager.getMediaFileItemByID", a0, a1);
        return null;
    }
}
