// Stand-in for the meeting SDK's PrivacyDisclaimerHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class PrivacyDisclaimerHelper {
    public static void showDialog(us.zoom.uicommon.activity.ZMActivity a0, com.belrozo.videobox.confapp.CustomizeInfo a1) {
        HostCallLog.record("PrivacyDisclaimerHelper.showDialog", a0, a1);
    }
}
