// Stand-in for the meeting SDK's ZmImHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class ZmImHelper {
    private static final ZmImHelper INSTANCE = new ZmImHelper();

    public static ZmImHelper getInstance() {
        return INSTANCE;
    }
    public boolean getIsFirstE2EP2PMsg(java.lang.String a0) {
        HostCallLog.record("ZmImHelper.getIsFirstE2EP2PMsg", a0);
        return false;
    }

    public void setIsFirstE2EP2PMsg(java.lang.String a0, boolean a1, boolean a2) {
        HostCallLog.record("ZmImHelper.setIsFirstE2EP2PMsg", a0, a1, a2);
    }
}
