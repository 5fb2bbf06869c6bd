// Stand-in for the meeting SDK's DbEncDialog, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class DbEncDialog {
    public static us.zoom.proguard.DbEncDialog newInstance() {
        HostCallLog.record("DbEncDialog.newInstance");
        return null;
    }
    public void show(androidx.fragment.app.FragmentManager a0, java.lang.String a1) {
        HostCallLog.record("DbEncDialog.show", a0, a1);
    }
}
