// Stand-in for the meeting SDK's LogFormat, which the host provides: only the type, as the SDK parts in this repo name it.
package us.zoom.proguard;

public class LogFormat {
    public static String format(java.lang.String a0, java.lang.Exception a1) {
        return a0 + a1;
    }
}
