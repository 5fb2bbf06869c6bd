// Stand-in for the meeting SDK's PTSettingHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.HostCallLog;

public class PTSettingHelper {
    public static boolean getIsKubiDeviceEnabled() {
        HostCallLog.record("PTSettingHelper.getIsKubiDeviceEnabled");
        return false;
    }
}
