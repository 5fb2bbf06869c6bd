// Stand-in for the meeting SDK's ZmVideoEffectsUtils, which the host provides: records the calls it gets in HostCallLog; smart erase background is not supported unless the host's answer says so.
package us.zoom.proguard;

public class ZmVideoEffectsUtils {
    public static boolean isSmartEraseBackgroundSupported() {
        HostCallLog.record("ZmVideoEffectsUtils.isSmartEraseBackgroundSupported");
        return smartEraseBackgroundSupported;
    }

    private static boolean smartEraseBackgroundSupported;

    /** The host's answer whether the device erases backgrounds without a mask (no unless set). */
    public static void setSmartEraseBackgroundSupported(boolean supported) {
        smartEraseBackgroundSupported = supported;
    }
}
