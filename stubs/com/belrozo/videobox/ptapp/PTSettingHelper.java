// Stand-in for the meeting SDK's PTSettingHelper, which the host provides.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.HostCallLog;

public class PTSettingHelper {
    public static boolean getIsKubiDeviceEnabled() {
        HostCallLog.record("PTSettingHelper.getIsKubiDeviceEnabled");
        return false;
    }
}
