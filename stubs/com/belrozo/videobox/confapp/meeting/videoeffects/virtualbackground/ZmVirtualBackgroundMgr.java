// Stand-in for the meeting SDK's ZmVirtualBackgroundMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package com.belrozo.videobox.confapp.meeting.videoeffects.virtualbackground;

import us.zoom.proguard.HostCallLog;

public class ZmVirtualBackgroundMgr {
    private static final ZmVirtualBackgroundMgr INSTANCE = new ZmVirtualBackgroundMgr();

    public static ZmVirtualBackgroundMgr getInstance() {
        return INSTANCE;
    }
    public void applyVBOnRenderWithDefault(long a0, java.lang.String a1) {
        HostCallLog.record("ZmVirtualBackgroundMgr.applyVBOnRenderWithDefault", a0, a1);
    }

    public void applyVBOnRender(long a0) {
        HostCallLog.record("ZmVirtualBackgroundMgr.applyVBOnRender", a0);
    }

    public void applySpecificVBOnRender(long a0, java.lang.String a1) {
        HostCallLog.record("ZmVirtualBackgroundMgr.applySpecificVBOnRender", a0, a1);
    }

    public void disableVBOnRender(long a0, boolean a1) {
        HostCallLog.record("ZmVirtualBackgroundMgr.disableVBOnRender", a0, a1);
    }

    public void init() {
        HostCallLog.record("ZmVirtualBackgroundMgr.init");
    }

    public void interceptVB(boolean a0) {
        HostCallLog.record("ZmVirtualBackgroundMgr.interceptVB", a0);
    }

    public void reloadData() {
        HostCallLog.record("ZmVirtualBackgroundMgr.reloadData");
    }
}
