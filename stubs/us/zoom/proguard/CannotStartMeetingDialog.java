// Stand-in for the meeting SDK's CannotStartMeetingDialog, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class CannotStartMeetingDialog {
    public static CannotStartMeetingDialog newInstance(java.lang.String a0) {
        HostCallLog.record("CannotStartMeetingDialog.newInstance", a0);
        return null;
    }

    public void show(androidx.fragment.app.FragmentManager a0, java.lang.String a1) {
        HostCallLog.record("CannotStartMeetingDialog.show", a0, a1);
    }
}
