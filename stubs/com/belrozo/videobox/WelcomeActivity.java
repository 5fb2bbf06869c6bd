// Stand-in for the meeting SDK's WelcomeActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

import us.zoom.proguard.HostCallLog;

public class WelcomeActivity extends us.zoom.uicommon.activity.ZMActivity {
    public static void show(us.zoom.uicommon.activity.ZMActivity a0, boolean a1, boolean a2) {
        HostCallLog.record("WelcomeActivity.show", a0, a1, a2);
    }
}
