// Stand-in for the meeting SDK's ZmLoginHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class ZmLoginHelper {
    public static boolean isTypeSupportFavoriteContacts(int a0) {
        HostCallLog.record("ZmLoginHelper.isTypeSupportFavoriteContacts", a0);
        return false;
    }

    public static boolean isTypeSupportMyMeetings(int a0) {
        HostCallLog.record("ZmLoginHelper.isTypeSupportMyMeetings", a0);
        return false;
    }

    public static boolean isTypeSupportMyProfileWebPage(int a0) {
        HostCallLog.record("ZmLoginHelper.isTypeSupportMyProfileWebPage", a0);
        return false;
    }

    public static boolean isUseZoomLogin(int a0) {
        HostCallLog.record("ZmLoginHelper.isUseZoomLogin", a0);
        return false;
    }

    public static boolean isLoginInProgress() {
        HostCallLog.record("ZmLoginHelper.isLoginInProgress");
        return false;
    }
    public static void handleWebLaunchedToLogin(com.belrozo.videobox.ptapp.PTAppProtos.WebLaunchedToLoginParam a0) {
        HostCallLog.record("ZmLoginHelper.handleWebLaunchedToLogin", a0);
    }
}
