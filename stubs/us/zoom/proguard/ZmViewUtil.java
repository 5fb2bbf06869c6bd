// Stand-in for the meeting SDK's ZmViewUtil, which the host provides.
package us.zoom.proguard;

public class ZmViewUtil {
    public static void hookZoomURL(android.widget.TextView a0, us.zoom.proguard.ZoomURLCallback a1) {
        HostCallLog.record("ZmViewUtil.hookZoomURL", a0, a1);
    }
}
