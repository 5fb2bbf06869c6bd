// Stand-in for the meeting SDK's BOStatusChangeMgrOnPT, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.confapp.bo;

import us.zoom.proguard.HostCallLog;

public class BOStatusChangeMgrOnPT {
    private static final BOStatusChangeMgrOnPT INSTANCE = new BOStatusChangeMgrOnPT();

    public static BOStatusChangeMgrOnPT getInstance() {
        return INSTANCE;
    }
    public void handleStatusChangeCompeleted() {
        HostCallLog.record("BOStatusChangeMgrOnPT.handleStatusChangeCompeleted");
    }
}
