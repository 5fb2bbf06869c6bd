// Stand-in for the meeting SDK's MMThreadsFragment, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.fragment;

import us.zoom.proguard.HostCallLog;

public class MMThreadsFragment {
    public static void showMsgContextInActivity(us.zoom.uicommon.activity.ZMActivity a0, com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo a1) {
        HostCallLog.record("MMThreadsFragment.showMsgContextInActivity", a0, a1);
    }
}
