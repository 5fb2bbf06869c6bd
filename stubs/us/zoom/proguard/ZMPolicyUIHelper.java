// Stand-in for the meeting SDK's ZMPolicyUIHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class ZMPolicyUIHelper {
    public static boolean isDisableDirectShare() {
        HostCallLog.record("ZMPolicyUIHelper.isDisableDirectShare");
        return false;
    }

    public static boolean isForceMicrosoftLogin() {
        HostCallLog.record("ZMPolicyUIHelper.isForceMicrosoftLogin");
        return false;
    }
    public static boolean isMirrorDisabled() {
        HostCallLog.record("ZMPolicyUIHelper.isMirrorDisabled");
        return false;
    }

    public static void bindMirrorState(us.zoom.uicommon.widget.view.ZMCheckedTextView a0, us.zoom.uicommon.widget.view.ZMCheckedTextView a1) {
        HostCallLog.record("ZMPolicyUIHelper.bindMirrorState", a0, a1);
    }
}
