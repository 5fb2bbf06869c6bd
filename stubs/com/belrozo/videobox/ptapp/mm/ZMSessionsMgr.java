// Stand-in for the meeting SDK's ZMSessionsMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.ptapp.mm;

import us.zoom.proguard.HostCallLog;

public class ZMSessionsMgr {
    private static final ZMSessionsMgr INSTANCE = new ZMSessionsMgr();

    public static ZMSessionsMgr getInstance() {
        return INSTANCE;
    }
    public void Indicate_LoginOfflineMessageFinished() {
        HostCallLog.record("ZMSessionsMgr.Indicate_LoginOfflineMessageFinished");
    }

    public void Indicate_SessionOfflineMessageFinished(java.lang.String a0) {
        HostCallLog.record("ZMSessionsMgr.Indicate_SessionOfflineMessageFinished", a0);
    }

    public void clear() {
        HostCallLog.record("ZMSessionsMgr.clear");
    }

    public void onChatSessionUnreadCountReady(java.util.List<java.lang.String> a0) {
        HostCallLog.record("ZMSessionsMgr.onChatSessionUnreadCountReady", a0);
    }
}
