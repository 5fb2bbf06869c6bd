// Stand-in for the meeting SDK's StringFormatter, which the host provides: joins a prefix and a value for log lines.
package us.zoom.proguard;

public class StringFormatter {
    public static String format(String prefix, Object value) {
        return prefix + value;
    }
}
