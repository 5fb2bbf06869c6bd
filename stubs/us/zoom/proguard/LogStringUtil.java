// Stand-in for the meeting SDK's LogStringUtil, which the host provides.
package us.zoom.proguard;

public class LogStringUtil {
    public static String concat(java.lang.String a0, boolean a1) {
        return a0 + a1;
    }
}
