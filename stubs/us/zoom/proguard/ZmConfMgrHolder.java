// Stand-in for the meeting SDK's ZmConfMgrHolder, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

public class ZmConfMgrHolder {
    private static final ZmConfMgrHolder INSTANCE = new ZmConfMgrHolder();

    public static ZmConfMgrHolder getInstance() {
        return INSTANCE;
    }
    public IDefaultConfContext getDefaultConfContext() {
        HostCallLog.record("ZmConfMgrHolder.getDefaultConfContext");
        return null;
    }
}
