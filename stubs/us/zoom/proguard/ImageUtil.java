// Stand-in for the meeting SDK's ImageUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

import java.io.File;

public class ImageUtil {
    public static byte[] getPreviewImgData(java.lang.String a0, int a1) {
        HostCallLog.record("ImageUtil.getPreviewImgData", a0, a1);
        return null;
    }

    public static File getZoomGalleryPath() {
        HostCallLog.record("ImageUtil.getZoomGalleryPath");
        return null;
    }

    public static boolean isValidImageFile(java.lang.String a0) {
        HostCallLog.record("ImageUtil.isValidImageFile", a0);
        return false;
    }
}
