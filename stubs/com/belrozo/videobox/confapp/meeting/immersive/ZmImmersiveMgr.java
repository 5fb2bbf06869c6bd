// Stand-in for the meeting SDK's ZmImmersiveMgr, which the host provides: records the calls it gets in HostCallLog; my video's background is kept unless the host's immersive scene asks to erase it.
package com.belrozo.videobox.confapp.meeting.immersive;

import us.zoom.proguard.HostCallLog;

public class ZmImmersiveMgr {
    private static final ZmImmersiveMgr INSTANCE = new ZmImmersiveMgr();

    public static ZmImmersiveMgr getInstance() {
        return INSTANCE;
    }
    public boolean shouldEraseMyVideoBackground() {
        HostCallLog.record("ZmImmersiveMgr.shouldEraseMyVideoBackground");
        return eraseMyVideoBackground;
    }

    private boolean eraseMyVideoBackground;

    /** The host's immersive scene asks (or stops asking) for my video without its background. */
    public void setEraseMyVideoBackground(boolean erase) {
        eraseMyVideoBackground = erase;
    }
}
