// Stand-in for the meeting SDK's ZmVideoEffectsRestriction, which the host provides.
package us.zoom.proguard;

public class ZmVideoEffectsRestriction {
    public static boolean isRestricted() {
        HostCallLog.record("ZmVideoEffectsRestriction.isRestricted");
        return false;
    }
}
