// Stand-in for the meeting SDK's LauncherActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

import us.zoom.proguard.HostCallLog;

public class LauncherActivity extends us.zoom.uicommon.activity.ZMActivity {
    public static void show(android.content.Context a0) {
        HostCallLog.record("LauncherActivity.show", a0);
    }
}
