// Stand-in for the meeting SDK's JoinConfActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

import us.zoom.proguard.HostCallLog;

public class JoinConfActivity extends us.zoom.uicommon.activity.ZMActivity {
    public static void showJoinByNumber(android.content.Context a0, Object a1, Object a2) {
        HostCallLog.record("JoinConfActivity.showJoinByNumber", a0, a1, a2);
    }
}
