// Stand-in for the meeting SDK's PendingContactSheet, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class PendingContactSheet {
    public static void show(androidx.fragment.app.FragmentManager a0, java.lang.String a1) {
        HostCallLog.record("PendingContactSheet.show", a0, a1);
    }
}
