// Stand-in for the meeting SDK's CodeViewFragment, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class CodeViewFragment {
    public static void showAsFragment(us.zoom.uicommon.activity.ZMActivity a0, java.lang.String a1, java.lang.String a2, java.io.File a3, java.lang.String a4) {
        HostCallLog.record("CodeViewFragment.showAsFragment", a0, a1, a2, a3, a4);
    }
}
