// Stand-in for the meeting SDK's ZmVideoEffectsSupport, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package us.zoom.proguard;

public class ZmVideoEffectsSupport {
    public static boolean isVirtualBackgroundSupported() {
        HostCallLog.record("ZmVideoEffectsSupport.isVirtualBackgroundSupported");
        return false;
    }

    public static boolean isVideoFilterSupported() {
        HostCallLog.record("ZmVideoEffectsSupport.isVideoFilterSupported");
        return false;
    }

    public static boolean isStudioEffectSupported() {
        HostCallLog.record("ZmVideoEffectsSupport.isStudioEffectSupported");
        return false;
    }

    public static boolean is3DAvatarSupported() {
        HostCallLog.record("ZmVideoEffectsSupport.is3DAvatarSupported");
        return false;
    }
}
