// Stand-in for the meeting SDK's NOSMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class NOSMgr {
    private static final NOSMgr INSTANCE = new NOSMgr();

    public static NOSMgr getInstance() {
        return INSTANCE;
    }
    public boolean isGCMRegistered() {
        HostCallLog.record("NOSMgr.isGCMRegistered");
        return false;
    }

    public void onQueryIPLocation() {
        HostCallLog.record("NOSMgr.onQueryIPLocation");
    }

    public void onXMPPConnectSuccess() {
        HostCallLog.record("NOSMgr.onXMPPConnectSuccess");
    }

    public void register() {
        HostCallLog.record("NOSMgr.register");
    }

    public void unregister() {
        HostCallLog.record("NOSMgr.unregister");
    }
}
