// Stand-in for the meeting SDK's ZmImmersiveMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package com.belrozo.videobox.confapp.meeting.immersive;

import us.zoom.proguard.HostCallLog;

public class ZmImmersiveMgr {
    private static final ZmImmersiveMgr INSTANCE = new ZmImmersiveMgr();

    public static ZmImmersiveMgr getInstance() {
        return INSTANCE;
    }
    public boolean shouldEraseMyVideoBackground() {
        HostCallLog.record("ZmImmersiveMgr.shouldEraseMyVideoBackground");
        return false;
    }
}
