// Stand-in for the meeting SDK's ZMWebLinkFilter, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ZMWebLinkFilter {
    public static void filter(android.widget.TextView a0) {
        HostCallLog.record("ZMWebLinkFilter.filter", a0);
    }
}
