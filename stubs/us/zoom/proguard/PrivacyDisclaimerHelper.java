// Stand-in for the meeting SDK's PrivacyDisclaimerHelper, which the host provides.
package us.zoom.proguard;

public class PrivacyDisclaimerHelper {
    public static void showDialog(us.zoom.uicommon.activity.ZMActivity a0, com.belrozo.videobox.confapp.CustomizeInfo a1) {
        HostCallLog.record("PrivacyDisclaimerHelper.showDialog", a0, a1);
    }
}
