// Stand-in for the meeting SDK's FreeMeetingEndActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

import us.zoom.proguard.HostCallLog;

public class FreeMeetingEndActivity extends us.zoom.uicommon.activity.ZMActivity {
    public static void show(com.belrozo.videobox.VideoBoxApplication a0, int a1, java.lang.String a2) {
        HostCallLog.record("FreeMeetingEndActivity.show", a0, a1, a2);
    }
}
