// Stand-in for the meeting SDK's InCallActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

import us.zoom.proguard.HostCallLog;

public class InCallActivity extends us.zoom.uicommon.activity.ZMActivity {
    public void killConfInPtForWait(us.zoom.proguard.KillConfCallback a0, boolean a1) {
        HostCallLog.record("InCallActivity.killConfInPtForWait", a0, a1);
    }
}
