// Stand-in for the meeting SDK's SelectSessionAndBuddyDialog, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class SelectSessionAndBuddyDialog {
    public static void show(androidx.fragment.app.FragmentManager a0, java.lang.String a1, android.os.Bundle a2, boolean a3, boolean a4, boolean a5, int a6, boolean a7, boolean a8) {
        HostCallLog.record("SelectSessionAndBuddyDialog.show", a0, a1, a2, a3, a4, a5, a6, a7, a8);
    }
}
