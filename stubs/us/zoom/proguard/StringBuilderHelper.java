// Stand-in for the meeting SDK's StringBuilderHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class StringBuilderHelper {
    public static StringBuilder newBuilder(java.lang.String a0) {
        return new StringBuilder(a0 == null ? "" : a0);
    }
}
