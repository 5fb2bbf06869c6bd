// Stand-in for the meeting SDK's ZmVideoEffectsUtils, which the host provides.
package us.zoom.proguard;

public class ZmVideoEffectsUtils {
    public static boolean isSmartEraseBackgroundSupported() {
        HostCallLog.record("ZmVideoEffectsUtils.isSmartEraseBackgroundSupported");
        return false;
    }
}
