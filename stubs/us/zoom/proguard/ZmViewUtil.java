// Stand-in for the meeting SDK's ZmViewUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ZmViewUtil {
    public static void hookZoomURL(android.widget.TextView a0, us.zoom.proguard.ZoomURLCallback a1) {
        HostCallLog.record("ZmViewUtil.hookZoomURL", a0, a1);
    }
}
