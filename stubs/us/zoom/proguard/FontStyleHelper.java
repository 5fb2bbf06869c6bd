// Stand-in for the meeting SDK's FontStyleHelper, which the host provides: records the calls it gets in HostCallLog and collects the style items it is given into the message's FontStyle.
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ChatProtos;

public class FontStyleHelper {
    public static ChatProtos.FontStyle buildFromCharSequence(java.lang.CharSequence a0, java.util.ArrayList<com.belrozo.videobox.ptapp.ChatProtos.FontStyleItem> a1) {
        HostCallLog.record("FontStyleHelper.buildFromCharSequence", a0, a1);
        ChatProtos.FontStyle.Builder builder = ChatProtos.FontStyle.newBuilder();
        if (a1 != null) {
            builder.addAllItem(a1);
        }
        return builder.build();
    }
}
