// Stand-in for the meeting SDK's ZmUtils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class ZmUtils {
    public static android.os.Bundle getLoginExtras(android.app.Activity a0) {
        return new android.os.Bundle();
    }

    public static boolean isDarkMode() {
        HostCallLog.record("ZmUtils.isDarkMode");
        return false;
    }

    public static int getDarkModeColor(int a0) {
        HostCallLog.record("ZmUtils.getDarkModeColor", a0);
        return 0;
    }

    public static String[] getAuthenticator() {
        HostCallLog.record("ZmUtils.getAuthenticator");
        return null;
    }

    public static void printFunctionCallStack(java.lang.String a0) {
        HostCallLog.record("ZmUtils.printFunctionCallStack", a0);
    }
}
