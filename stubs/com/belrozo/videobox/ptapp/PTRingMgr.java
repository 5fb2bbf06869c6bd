// Stand-in for the meeting SDK's PTRingMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.HostCallLog;

public class PTRingMgr {
    private static final PTRingMgr INSTANCE = new PTRingMgr();

    public static PTRingMgr getInstance() {
        return INSTANCE;
    }
    public void checkStartRing(com.belrozo.videobox.VideoBoxApplication a0) {
        HostCallLog.record("PTRingMgr.checkStartRing", a0);
    }
}
