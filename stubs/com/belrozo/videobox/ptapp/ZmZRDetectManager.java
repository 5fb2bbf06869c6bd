// Stand-in for the meeting SDK's ZmZRDetectManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.HostCallLog;

public class ZmZRDetectManager {
    private static final ZmZRDetectManager INSTANCE = new ZmZRDetectManager();

    public static ZmZRDetectManager getInstance() {
        return INSTANCE;
    }
    public boolean onDetectZoomRoom(java.lang.String a0, int a1, com.belrozo.videobox.ptapp.PTAppProtos.DetectZoomRoomResponse a2) {
        HostCallLog.record("ZmZRDetectManager.onDetectZoomRoom", a0, a1, a2);
        return false;
    }

    public void onUltraSoundDetectReturnPairCode(java.lang.String a0) {
        HostCallLog.record("ZmZRDetectManager.onUltraSoundDetectReturnPairCode", a0);
    }
}
