// Stand-in for the meeting SDK's ZmBitmapDecoder, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Bitmap;

public class ZmBitmapDecoder {
    public static Bitmap decodeFile(java.lang.String a0, int a1, boolean a2, boolean a3) {
        HostCallLog.record("ZmBitmapDecoder.decodeFile", a0, a1, a2, a3);
        return null;
    }
}
