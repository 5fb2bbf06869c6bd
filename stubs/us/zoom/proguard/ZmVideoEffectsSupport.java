// Stand-in for the meeting SDK's ZmVideoEffectsSupport, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support checks answer not supported unless the host's answer was set.
package us.zoom.proguard;

public class ZmVideoEffectsSupport {
    /** The effects the device supports, as the host reports them: none unless set. */
    private static final java.util.Set<String> SUPPORTED = new java.util.HashSet<>();

    /** The host's answer for one effect: "VB", "FILTER", "STUDIO" or "AVATAR". */
    public static void setSupported(String effect, boolean supported) {
        if (supported) {
            SUPPORTED.add(effect);
        } else {
            SUPPORTED.remove(effect);
        }
    }

    public static boolean isVirtualBackgroundSupported() {
        HostCallLog.record("ZmVideoEffectsSupport.isVirtualBackgroundSupported");
        return SUPPORTED.contains("VB");
    }

    public static boolean isVideoFilterSupported() {
        HostCallLog.record("ZmVideoEffectsSupport.isVideoFilterSupported");
        return SUPPORTED.contains("FILTER");
    }

    public static boolean isStudioEffectSupported() {
        HostCallLog.record("ZmVideoEffectsSupport.isStudioEffectSupported");
        return SUPPORTED.contains("STUDIO");
    }

    public static boolean is3DAvatarSupported() {
        HostCallLog.record("ZmVideoEffectsSupport.is3DAvatarSupported");
        return SUPPORTED.contains("AVATAR");
    }
}
