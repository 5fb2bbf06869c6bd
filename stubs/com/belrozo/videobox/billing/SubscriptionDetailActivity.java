// Stand-in for the meeting SDK's SubscriptionDetailActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox.billing;

import us.zoom.proguard.HostCallLog;

public class SubscriptionDetailActivity extends us.zoom.uicommon.activity.ZMActivity {
    public static void showSubscriptionFlow(boolean a0) {
        HostCallLog.record("SubscriptionDetailActivity.showSubscriptionFlow", a0);
    }
}
