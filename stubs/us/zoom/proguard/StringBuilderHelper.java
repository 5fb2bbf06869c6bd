// Stand-in for the meeting SDK's StringBuilderHelper, which the host provides.
package us.zoom.proguard;

public class StringBuilderHelper {
    public static StringBuilder newBuilder(java.lang.String a0) {
        HostCallLog.record("StringBuilderHelper.newBuilder", a0);
        return null;
    }
}
