// Stand-in for the meeting SDK's ZmVideoEffectsUtils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package us.zoom.proguard;

public class ZmVideoEffectsUtils {
    public static boolean isSmartEraseBackgroundSupported() {
        HostCallLog.record("ZmVideoEffectsUtils.isSmartEraseBackgroundSupported");
        return false;
    }
}
