// Stand-in for the meeting SDK's MMFileContentMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.ptapp.mm;

import us.zoom.proguard.HostCallLog;

public class MMFileContentMgr {
    public ZoomFile getFileWithMsgIDAndFileIndex(java.lang.String a0, java.lang.String a1, long a2) {
        HostCallLog.record("MMFileContentMgr.getFileWithMsgIDAndFileIndex", a0, a1, a2);
        return null;
    }

    public void destroyFileObject(com.belrozo.videobox.ptapp.mm.ZoomFile a0) {
        HostCallLog.record("MMFileContentMgr.destroyFileObject", a0);
    }
}
