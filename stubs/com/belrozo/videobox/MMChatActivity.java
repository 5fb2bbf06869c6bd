// Stand-in for the meeting SDK's MMChatActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

import us.zoom.proguard.HostCallLog;

public class MMChatActivity extends us.zoom.uicommon.activity.ZMActivity {
    public static void showAsGroupChat(us.zoom.uicommon.activity.ZMActivity a0, java.lang.String a1) {
        HostCallLog.record("MMChatActivity.showAsGroupChat", a0, a1);
    }
}
