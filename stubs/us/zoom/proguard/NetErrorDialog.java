// Stand-in for the meeting SDK's NetErrorDialog, which the host provides.
package us.zoom.proguard;

public class NetErrorDialog {
    public static void show(us.zoom.uicommon.activity.ZMActivity a0, int a1) {
        HostCallLog.record("NetErrorDialog.show", a0, a1);
    }
}
