// Stand-in for the meeting SDK's LoginUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class LoginUtil {
    public static void launchLogin(java.lang.String a0, boolean a1) {
        HostCallLog.record("LoginUtil.launchLogin", a0, a1);
    }

    public static void launchLogin(boolean a0, boolean a1) {
        HostCallLog.record("LoginUtil.launchLogin", a0, a1);
    }

    public static void launchLogin(android.content.ContextWrapper a0, boolean a1) {
        HostCallLog.record("LoginUtil.launchLogin", a0, a1);
    }

    public static boolean showErrorDlgIfRestrictedLogin(int a0, boolean a1) {
        HostCallLog.record("LoginUtil.showErrorDlgIfRestrictedLogin", a0, a1);
        return false;
    }

    public static void autoLogout(int a0) {
        HostCallLog.record("LoginUtil.autoLogout", a0);
    }

    public static Object getCurrentLoginInfo() {
        HostCallLog.record("LoginUtil.getCurrentLoginInfo");
        return null;
    }
}
