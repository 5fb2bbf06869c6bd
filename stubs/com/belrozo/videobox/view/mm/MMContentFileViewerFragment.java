// Stand-in for the meeting SDK's MMContentFileViewerFragment, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.view.mm;

import us.zoom.proguard.HostCallLog;

public class MMContentFileViewerFragment {
    public static void showAsActivity(us.zoom.uicommon.activity.ZMActivity a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, long a4, java.lang.String a5, int a6) {
        HostCallLog.record("MMContentFileViewerFragment.showAsActivity", a0, a1, a2, a3, a4, a5, a6);
    }

    public static void showAsActivity(us.zoom.uicommon.activity.ZMActivity a0, java.lang.String a1, int a2) {
        HostCallLog.record("MMContentFileViewerFragment.showAsActivity", a0, a1, a2);
    }
}
