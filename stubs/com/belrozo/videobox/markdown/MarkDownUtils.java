// Stand-in for the meeting SDK's MarkDownUtils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.markdown;

import us.zoom.proguard.HostCallLog;

public class MarkDownUtils {
    public static void addMarkDownLabel(java.util.List<us.zoom.proguard.MarkDownStyleItem> a0) {
        HostCallLog.record("MarkDownUtils.addMarkDownLabel", a0);
    }
}
