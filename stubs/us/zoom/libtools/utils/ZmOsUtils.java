// Stand-in for the meeting SDK's ZmOsUtils, which the host provides.
package us.zoom.libtools.utils;

import us.zoom.proguard.HostCallLog;

public class ZmOsUtils {
    public static boolean isAtLeastM() {
        return android.os.Build.VERSION.SDK_INT >= 23;
    }
}
