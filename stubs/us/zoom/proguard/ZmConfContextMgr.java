// Stand-in for the meeting SDK's ZmConfContextMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ZmConfContextMgr {
    private static final ZmConfContextMgr INSTANCE = new ZmConfContextMgr();

    public static ZmConfContextMgr getInstance() {
        return INSTANCE;
    }
    public void onActivityDestroy(us.zoom.uicommon.activity.ZMActivity a0) {
        HostCallLog.record("ZmConfContextMgr.onActivityDestroy", a0);
    }

    public void onActivityStart(us.zoom.uicommon.activity.ZMActivity a0) {
        HostCallLog.record("ZmConfContextMgr.onActivityStart", a0);
    }

    public void onActivityPause(us.zoom.uicommon.activity.ZMActivity a0) {
        HostCallLog.record("ZmConfContextMgr.onActivityPause", a0);
    }

    public void onActivityResume(us.zoom.uicommon.activity.ZMActivity a0) {
        HostCallLog.record("ZmConfContextMgr.onActivityResume", a0);
    }

    public void onActivityStop(us.zoom.uicommon.activity.ZMActivity a0) {
        HostCallLog.record("ZmConfContextMgr.onActivityStop", a0);
    }
    public void onActivityCreate(us.zoom.uicommon.activity.ZMActivity a0, com.belrozo.videobox.conference.context.ZmContextGroupSessionType a1) {
        HostCallLog.record("ZmConfContextMgr.onActivityCreate", a0, a1);
    }
}
