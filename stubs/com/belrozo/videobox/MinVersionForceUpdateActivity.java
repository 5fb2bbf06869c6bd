// Stand-in for the meeting SDK's MinVersionForceUpdateActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

import us.zoom.proguard.HostCallLog;

public class MinVersionForceUpdateActivity extends us.zoom.uicommon.activity.ZMActivity {
    public static void show(com.belrozo.videobox.VideoBoxApplication a0, java.lang.String a1, boolean a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {
        HostCallLog.record("MinVersionForceUpdateActivity.show", a0, a1, a2, a3, a4, a5);
    }

    public static void show(android.content.Context a0, java.lang.String a1, boolean a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {
        HostCallLog.record("MinVersionForceUpdateActivity.show", a0, a1, a2, a3, a4, a5);
    }
}
