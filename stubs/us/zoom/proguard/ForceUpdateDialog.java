// Stand-in for the meeting SDK's ForceUpdateDialog, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ForceUpdateDialog {
    public static void show(androidx.fragment.app.FragmentManager a0) {
        HostCallLog.record("ForceUpdateDialog.show", a0);
    }
}
