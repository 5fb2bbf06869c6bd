// Stand-in for the meeting SDK's WaitingRoomStatusChangeMgrOnPT, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.confapp;

import us.zoom.proguard.HostCallLog;

public class WaitingRoomStatusChangeMgrOnPT {
    private static final WaitingRoomStatusChangeMgrOnPT INSTANCE = new WaitingRoomStatusChangeMgrOnPT();

    public static WaitingRoomStatusChangeMgrOnPT getInstance() {
        return INSTANCE;
    }
    public void handleStatusChangeComplete() {
        HostCallLog.record("WaitingRoomStatusChangeMgrOnPT.handleStatusChangeComplete");
    }

    public void handleStatusChangeStart() {
        HostCallLog.record("WaitingRoomStatusChangeMgrOnPT.handleStatusChangeStart");
    }
}
