// Stand-in for the meeting SDK's PreferenceUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.libtools.storage;

import us.zoom.proguard.HostCallLog;

public class PreferenceUtil {
    public static String readStringValue(java.lang.String a0, java.lang.String a1) {
        HostCallLog.record("PreferenceUtil.readStringValue", a0, a1);
        return null;
    }

    public static void saveStringValue(java.lang.String a0, java.lang.String a1) {
        HostCallLog.record("PreferenceUtil.saveStringValue", a0, a1);
    }

    public static void saveStringValue(java.lang.String a0, Object a1) {
        HostCallLog.record("PreferenceUtil.saveStringValue", a0, a1);
    }
}
