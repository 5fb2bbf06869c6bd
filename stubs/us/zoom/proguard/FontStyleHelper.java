// Stand-in for the meeting SDK's FontStyleHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ChatProtos;

public class FontStyleHelper {
    public static ChatProtos.FontStyle buildFromCharSequence(java.lang.CharSequence a0, java.util.ArrayList<com.belrozo.videobox.ptapp.ChatProtos.FontStyleItem> a1) {
        HostCallLog.record("FontStyleHelper.buildFromCharSequence", a0, a1);
        return null;
    }
}
