// Stand-in for the meeting SDK's NumberUtils, which the host provides: boxes an int.
package us.zoom.proguard;

public class NumberUtils {
    public static Integer e(int value) {
        return value;
    }
}
