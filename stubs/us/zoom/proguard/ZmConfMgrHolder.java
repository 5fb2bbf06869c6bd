// Stand-in for the meeting SDK's ZmConfMgrHolder, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero; it keeps the meeting's context the host sets.
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

public class ZmConfMgrHolder {
    private static final ZmConfMgrHolder INSTANCE = new ZmConfMgrHolder();
    private final us.zoom.proguard.ConfInst confInst = new us.zoom.proguard.ConfInst();

    public static ZmConfMgrHolder getInstance() {
        return INSTANCE;
    }
    private IDefaultConfContext defaultConfContext;

    /** The meeting's context while the host is in one, else null. */
    public IDefaultConfContext getDefaultConfContext() {
        HostCallLog.record("ZmConfMgrHolder.getDefaultConfContext");
        return defaultConfContext;
    }

    /** The host joins (a context) or leaves (null) a meeting. */
    public void setDefaultConfContext(IDefaultConfContext context) {
        defaultConfContext = context;
    }
    public us.zoom.proguard.ConfInst getConfInst() {
        return confInst;
    }

    private final java.util.List<ConfResourceReleasable> confResources = new java.util.ArrayList<>();

    /** Keeps what is to be freed when each meeting ends (the SDK's singletons register once). */
    public synchronized void registerConfResource(ConfResourceReleasable resource) {
        if (resource != null && !confResources.contains(resource)) {
            confResources.add(resource);
        }
    }

    /** Frees every registered resource, as the host does when the meeting ends. */
    public void releaseConfResources() {
        java.util.List<ConfResourceReleasable> copy;
        synchronized (this) {
            copy = new java.util.ArrayList<>(confResources);
        }
        for (ConfResourceReleasable resource : copy) {
            resource.releaseConfResource();
        }
    }
}
