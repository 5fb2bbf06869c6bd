// Stand-in for the meeting SDK's DeviceUtil, which the host provides: device checks.
package us.zoom.proguard;

import android.content.Context;

public class DeviceUtil {
    public static boolean isTablet(Context context) {
        return ZmDisplayUtil.isTablet(context);
    }
}
