// Stand-in for the meeting SDK's ZmVideoEffectsRestriction, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package us.zoom.proguard;

public class ZmVideoEffectsRestriction {
    public static boolean isRestricted() {
        HostCallLog.record("ZmVideoEffectsRestriction.isRestricted");
        return false;
    }
}
