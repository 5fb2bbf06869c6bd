// Stand-in for the meeting SDK's VideoEffectsPrefs, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package com.belrozo.videobox.util;

import us.zoom.proguard.HostCallLog;

public class VideoEffectsPrefs {
    public static void setBackgroundApplyToAllMode(int a0) {
        HostCallLog.record("VideoEffectsPrefs.setBackgroundApplyToAllMode", a0);
    }

    public static void setFilterApplyToAll(boolean a0) {
        HostCallLog.record("VideoEffectsPrefs.setFilterApplyToAll", a0);
    }

    public static void setStudioEffectApplyToAll(boolean a0) {
        HostCallLog.record("VideoEffectsPrefs.setStudioEffectApplyToAll", a0);
    }

    public static void setAvatarApplyToAll(boolean a0) {
        HostCallLog.record("VideoEffectsPrefs.setAvatarApplyToAll", a0);
    }

    public static int getBackgroundApplyToAllMode() {
        HostCallLog.record("VideoEffectsPrefs.getBackgroundApplyToAllMode");
        return 0;
    }

    public static boolean isFilterApplyToAll() {
        HostCallLog.record("VideoEffectsPrefs.isFilterApplyToAll");
        return false;
    }

    public static boolean isStudioEffectApplyToAll() {
        HostCallLog.record("VideoEffectsPrefs.isStudioEffectApplyToAll");
        return false;
    }

    public static boolean isAvatarApplyToAll() {
        HostCallLog.record("VideoEffectsPrefs.isAvatarApplyToAll");
        return false;
    }
}
