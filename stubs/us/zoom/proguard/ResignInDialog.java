// Stand-in for the meeting SDK's ResignInDialog, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class ResignInDialog {
    public static ResignInDialog newInstance(int a0, boolean a1) {
        HostCallLog.record("ResignInDialog.newInstance", a0, a1);
        return null;
    }

    public void show(androidx.fragment.app.FragmentManager a0, java.lang.String a1) {
        HostCallLog.record("ResignInDialog.show", a0, a1);
    }
}
