// Stand-in for the meeting SDK's NetErrorDialog, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class NetErrorDialog {
    public static void show(us.zoom.uicommon.activity.ZMActivity a0, int a1) {
        HostCallLog.record("NetErrorDialog.show", a0, a1);
    }
}
