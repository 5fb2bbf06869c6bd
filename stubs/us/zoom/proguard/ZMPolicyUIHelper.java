// Stand-in for the meeting SDK's ZMPolicyUIHelper, which the host provides.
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
}
