// Stand-in for the meeting SDK's ZmOsUtils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package us.zoom.libtools.utils;

import us.zoom.proguard.HostCallLog;

public class ZmOsUtils {
    public static boolean isAtLeastM() {
        return android.os.Build.VERSION.SDK_INT >= 23;
    }
}
