// Stand-in for the meeting SDK's ZMWebLinkFilter, which the host provides.
package us.zoom.proguard;

public class ZMWebLinkFilter {
    public static void filter(android.widget.TextView a0) {
        HostCallLog.record("ZMWebLinkFilter.filter", a0);
    }
}
