// Stand-in for the meeting SDK's E911Utils, which the host provides.
package us.zoom.proguard;

public class E911Utils {
    public static boolean isE911Number(java.lang.String a0) {
        HostCallLog.record("E911Utils.isE911Number", a0);
        return false;
    }
}
