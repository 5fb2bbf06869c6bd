// Stand-in for the meeting SDK's SelectSessionAndBuddyFragment, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class SelectSessionAndBuddyFragment {
    public static void showAsFragment(us.zoom.proguard.ZmBaseFragment a0, android.os.Bundle a1, boolean a2, boolean a3, int a4, boolean a5, boolean a6) {
        HostCallLog.record("SelectSessionAndBuddyFragment.showAsFragment", a0, a1, a2, a3, a4, a5, a6);
    }
}
