// Stand-in for the meeting SDK's BuddyNameUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.ptapp.mm;

import us.zoom.proguard.HostCallLog;

public class BuddyNameUtil {
    public static String getBuddyDisplayName(com.belrozo.videobox.ptapp.mm.ZoomBuddy a0, Object a1, boolean a2) {
        return a0 == null ? "" : a0.getScreenName();
    }

    public static String getMyDisplayName(com.belrozo.videobox.ptapp.mm.ZoomBuddy a0) {
        return a0 == null ? "" : a0.getScreenName();
    }
}
