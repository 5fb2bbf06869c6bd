// Stand-in for the meeting SDK's ForceUpdateDialog, which the host provides.
package us.zoom.proguard;

public class ForceUpdateDialog {
    public static void show(androidx.fragment.app.FragmentManager a0) {
        HostCallLog.record("ForceUpdateDialog.show", a0);
    }
}
