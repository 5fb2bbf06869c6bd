// Stand-in for the meeting SDK's ZmPreMeetingUtils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ZmPreMeetingUtils {
    public static void checkNotifiMeetingCall(us.zoom.uicommon.activity.ZMActivity a0) {
        HostCallLog.record("ZmPreMeetingUtils.checkNotifiMeetingCall", a0);
    }

    public static void joinOnZoomResult(us.zoom.uicommon.activity.ZMActivity a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, int a5) {
        HostCallLog.record("ZmPreMeetingUtils.joinOnZoomResult", a0, a1, a2, a3, a4, a5);
    }
}
