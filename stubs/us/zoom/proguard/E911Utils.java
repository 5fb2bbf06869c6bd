// Stand-in for the meeting SDK's E911Utils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class E911Utils {
    public static boolean isE911Number(java.lang.String a0) {
        return "911".equals(a0) || "933".equals(a0);
    }
}
