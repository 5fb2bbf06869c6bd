// Stand-in for the meeting SDK's VideoSessionMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed; it keeps whether erase background is on, and the studio effect (eyebrows, mustache, lip colour) saved in each face-makeup category, which it puts on renders when the item's data is there.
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

    /** {type, index} of the studio effect saved in each face-makeup category. */
    private final java.util.Map<Integer, int[]> savedStudioEffects = new java.util.HashMap<>();

    public boolean enableStudioEffectOnRender(long a0, int a1, int a2, int a3) {
        HostCallLog.record("VideoSessionMgr.enableStudioEffectOnRender", a0, a1, a2, a3);
        if (!com.belrozo.videobox.confapp.meeting.videoeffects.FaceMakeupDataMgr.getInstance().isItemDataReady(a2, a3)) {
            return false;
        }
        savedStudioEffects.put(a1, new int[]{a2, a3});
        return true;
    }

    public boolean disableStudioEffectOnRender(long a0, int a1) {
        HostCallLog.record("VideoSessionMgr.disableStudioEffectOnRender", a0, a1);
        savedStudioEffects.remove(a1);
        return true;
    }

    /** The studio effect saved in that category as {type, index}, or null. */
    public int[] getSavedStudioEffect(int a0) {
        HostCallLog.record("VideoSessionMgr.getSavedStudioEffect", a0);
        return savedStudioEffects.get(a0);
    }
}
