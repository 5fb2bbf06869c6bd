// Stand-in for the meeting SDK's StickerManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.view.mm.sticker;

import us.zoom.proguard.HostCallLog;

public class StickerManager {
    public static void onDownloadByFileIDTimeOut(java.lang.String a0, java.lang.String a1) {
        HostCallLog.record("StickerManager.onDownloadByFileIDTimeOut", a0, a1);
    }

    public static void removeStickerPendingDownloadByReqId(java.lang.String a0) {
        HostCallLog.record("StickerManager.removeStickerPendingDownloadByReqId", a0);
    }
}
