// Stand-in for the meeting SDK's VideoSessionMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed; it keeps whether erase background is on.
package com.belrozo.videobox.confapp;

import us.zoom.proguard.HostCallLog;

public class VideoSessionMgr {
    public void setMirrorEffect(long a0, int a1) {
        HostCallLog.record("VideoSessionMgr.setMirrorEffect", a0, a1);
    }

    public int getNumberOfCameras() {
        HostCallLog.record("VideoSessionMgr.getNumberOfCameras");
        return 0;
    }

    public boolean switchToNextCam(boolean a0) {
        HostCallLog.record("VideoSessionMgr.switchToNextCam", a0);
        return false;
    }

    public boolean is3DAvatarEffectOpened() {
        HostCallLog.record("VideoSessionMgr.is3DAvatarEffectOpened");
        return false;
    }

    public void enableSmartEraseBackground(boolean a0) {
        HostCallLog.record("VideoSessionMgr.enableSmartEraseBackground", a0);
        eraseBackgroundOpened = a0;
    }

    public void enableEraseBackgroundWithMask(boolean a0, int a1, int a2, Object a3) {
        HostCallLog.record("VideoSessionMgr.enableEraseBackgroundWithMask", a0, a1, a2, a3);
        eraseBackgroundOpened = a0;
    }

    public void enableEraseBackgroundWithMask(boolean a0, int a1, int a2, int[] a3) {
        HostCallLog.record("VideoSessionMgr.enableEraseBackgroundWithMask", a0, a1, a2, a3);
        eraseBackgroundOpened = a0;
    }

    private boolean eraseBackgroundOpened;

    public boolean isEraseBackgroundOpened() {
        HostCallLog.record("VideoSessionMgr.isEraseBackgroundOpened");
        return eraseBackgroundOpened;
    }
}
