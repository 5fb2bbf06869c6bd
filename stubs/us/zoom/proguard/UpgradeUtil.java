// Stand-in for the meeting SDK's UpgradeUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class UpgradeUtil {
    public static void upgrade(us.zoom.uicommon.activity.ZMActivity a0) {
        HostCallLog.record("UpgradeUtil.upgrade", a0);
    }
}
