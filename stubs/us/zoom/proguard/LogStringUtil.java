// Stand-in for the meeting SDK's LogStringUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package us.zoom.proguard;

public class LogStringUtil {
    public static String concat(java.lang.String a0, boolean a1) {
        return a0 + a1;
    }
}
